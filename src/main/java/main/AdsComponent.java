package main;

import com.norsania.norsania.ui.main.MainActivity;

/**
 * Entry point through which HiltMainActivity has its activity component inject it.
 */
public interface AdsComponent {
    void inject(MainActivity activity);
}
