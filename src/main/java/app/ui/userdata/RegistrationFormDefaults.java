package app.ui.userdata;

import com.norsania.br.R;

import app.form.input.FormTextInputState;
import app.form.input.InputType;

import collections.CollectionsKt;

import colors.Color2;

import datefield.FormDateInputState;

import java.util.List;

import ui.graphics.Icon;
import ui.graphics.UiText;

import ui.segmented.SegmentedButtonState;
import ui.segmented.SegmentedOptionButtonState;

import user.dataform.UserDataFormState;

/**
 * The form is built once in the static initializer. Every getDefaultForm call returns that same
 * instance.
 */
public abstract class RegistrationFormDefaults {
    private static final UserDataFormState defaultForm;

    static {
        // Option ids 0, 1 and 2 follow the order woman, man, other.
        List genderOptions = CollectionsKt.listOf(new SegmentedOptionButtonState(0, new UiText.ResourceText(R.string.register_woman, new Object[0]), false, 5, null), new SegmentedOptionButtonState(1, new UiText.ResourceText(R.string.register_man, new Object[0]), false, 4, null), new SegmentedOptionButtonState(2, new UiText.ResourceText(R.string.register_other, new Object[0]), false, 4, null));
        // Fields are passed in the order full name, phone, birth date, CPF, gender. Full name uses
        // one resource for both label and hint, and each input carries a fixed string tag.
        defaultForm = new UserDataFormState(new FormTextInputState(new UiText.ResourceText(R.string.ftb_fullname, new Object[0]), new Icon.DrawableIcon(Color2.Companion.getSurface(), null, R.drawable.smi_avatar_user, 2, null), null, null, false, false, false, false, new UiText.ResourceText(R.string.ftb_fullname, new Object[0]), false, false, null, "input_text_fullname", 3836, null), new FormTextInputState(new UiText.ResourceText(R.string.ftb_phone_1, new Object[0]), new Icon.DrawableIcon(Color2.Companion.getSurface(), null, R.drawable.ic_phone, 2, null), null, InputType.Phone.INSTANCE, false, false, false, false, null, false, false, null, "input_text_phone", 4084, null), new FormDateInputState(new UiText.ResourceText(R.string.ftb_birth_date, new Object[0]), null, null, new Icon.DrawableIcon(Color2.Companion.getSurface(), null, R.drawable.ic_cupcake, 2, null), false, false, null, "input_date_birthdate", false, false, 886, null), new FormTextInputState(new UiText.ResourceText(R.string.ftb_cpf, new Object[0]), new Icon.DrawableIcon(Color2.Companion.getSurface(), null, R.drawable.ic_fingerprint, 2, null), null, InputType.Cpf.INSTANCE, false, false, false, false, new UiText.ResourceText(R.string.default_cpf_hint, new Object[0]), false, false, null, "input_text_cpf", 3828, null), new SegmentedButtonState(false, false, genderOptions, 3, null));
    }

    public static final UserDataFormState getDefaultForm() {
        return defaultForm;
    }
}
