/*
 * One suspend call that loads the showcase highlight; the value inside Result2 is nullable, so
 * callers must handle its absence.
 */
package datasource

import com.norsania.remote.model.showcase.highlight.ShowcaseHighLightRemote
import result.Result2

/**
 * The showcase highlight (app.auth3.ShowcaseGateway).
 */
interface ShowcaseService {
    suspend fun getShowcaseHighlight(): Result2<ShowcaseHighLightRemote?>
}
