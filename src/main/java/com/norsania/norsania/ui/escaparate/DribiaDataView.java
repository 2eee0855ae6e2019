/*
 * Builds a row of TopBrandImageView tiles from a list of DribiaCustomDataDetailDTO. Each tile
 * loads its image from the domain base URL plus the item's image path and opens an intent built
 * from the item's URL when tapped. initialize inflates the layout, binds mContainer through
 * ButterKnife and reads the base URL. setDribiaData must then be called to fill the row, and each
 * call rebuilds it from scratch.
 */
package com.norsania.norsania.ui.escaparate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.model.campaign.DribiaCustomDataDetailDTO;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.ui.deeplink.AppLinkIntentMapper;
import com.norsania.norsania.utils.view.images.TopBrandImageView;

import java.util.List;

public class DribiaDataView extends LinearLayout {

    private String baseUrl;

    @BindView(R.id.container_view_top_brands)
    LinearLayout mContainer;

    public DribiaDataView(Context context) {
        super(context);
        initialize();
    }

    public DribiaDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DribiaDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public DribiaDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        inflate(getContext(), R.layout.view_top_brands, this);

        ButterKnife.bind(this, this);

        // The base URL is read once, when the view is built. A later domain change is not seen by
        // this instance.
        baseUrl = DomainData.Instance.getUrl();

        setClickable(true);
    }

    public void setDribiaData(List<DribiaCustomDataDetailDTO> dribiaCustomDataDetailDTOS) {

        // Old tiles are removed first. A space is added before the first tile and after each one,
        // so two items give space, tile, space, tile, space: five children. An empty list leaves a
        // single space.
        mContainer.removeAllViews();

        mContainer.addView(createSpace());

        for (DribiaCustomDataDetailDTO dribiaCustomDataDetailDTO : dribiaCustomDataDetailDTOS) {
            addDribiaData(dribiaCustomDataDetailDTO);
        }
    }

    private Space createSpace() {
        float marginHorizontal = getResources().getDimension(R.dimen.margin_horizontal_top_brand);

        Space space = new Space(getContext());
        // The spacer's width is the horizontal margin dimension and its height fills the
        // container.
        LinearLayout.LayoutParams params = new LayoutParams((int) marginHorizontal, LayoutParams.MATCH_PARENT);
        space.setLayoutParams(params);

        return space;
    }

    private void addDribiaData(final DribiaCustomDataDetailDTO dribiaCustomDataDetailDTO) {
        float width = getResources().getDimension(R.dimen.width_top_brand);
        float height = getResources().getDimension(R.dimen.height_top_brand);

        TopBrandImageView topBrandImageView = new TopBrandImageView(getContext());
        // The width is fixed from a dimension and the height wraps. loadImage gets height / width
        // as the ratio, so a 100 by 50 dimension pair gives 0.5.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
        topBrandImageView.setLayoutParams(params);

        // The intent is built from the item's partial URL at tap time, using the view's context to
        // start it.
        topBrandImageView.setOnClickListener(v -> getContext().startActivity(AppLinkIntentMapper.createIntentFromHalfUrl(dribiaCustomDataDetailDTO.getUrl(), getContext())));

        topBrandImageView.loadImage(baseUrl + dribiaCustomDataDetailDTO.getImage(), height / width);

        mContainer.addView(topBrandImageView);

        mContainer.addView(createSpace());
    }
}
