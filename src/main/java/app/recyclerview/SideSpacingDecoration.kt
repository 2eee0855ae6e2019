package app.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.model.campaign.SectionElementType as ViewType

class SideSpacingDecoration(private val sideSpacing: Float) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		// With no adapter attached, outRect is left as the caller passed it.
		val adapter = parent.adapter ?: return
		val viewType = adapter.getItemViewType(parent.getChildAdapterPosition(view))
		// Tomar el valor de la enumeración que corresponde al tipo de vista
		val enumViewType = ViewType.entries.getOrNull(viewType)
		// Aplicar los espacios solo a ciertos tipos de vista según el enum
		when (enumViewType) {
			ViewType.CAMPAIGN, ViewType.BANNER -> {         // Aplicar márgenes a los dos lados (left y right), pero no arriba ni abajo
				// toInt() truncates toward zero, so a spacing of 12.7f gives 12 px on each side.
				outRect.left = sideSpacing.toInt()
				outRect.right = sideSpacing.toInt()
				// Top and bottom are reset explicitly so only horizontal spacing applies to these
				// types.
				outRect.top = 0    // No aplicar margen arriba
				outRect.bottom = 0 // No aplicar margen abajo
			}
			else -> { // No aplicar márgenes para otros tipos de vistas
				// No modificar outRect para estos casos
			}
		}
	}
}
