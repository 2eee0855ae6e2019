/*
 * Displays a help chat entry whose label colour, description and enabled state follow the chat's
 * availability. Construction inflates the item layout into this RelativeLayout and binds its four
 * views. It then caches five strings from the constructing context and starts with the plain chat
 * label, the offline description and the view disabled. showChatAvailable and showChatNotAvailable
 * rebuild the label from the cached strings and toggle enabled. showLoading and hideLoading change
 * only the progress bar.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.UtilsView;

/**
 * Shows web chat button item
 */
public class WebChatLayout extends RelativeLayout {

    @BindView(R.id.imageview_icon)
    ImageView mImageViewIcon;
    @BindView(R.id.textview_chat_availability)
    TextView mTextViewChatAvailability;
    @BindView(R.id.textview_description)
    TextView mTextViewDescription;
    @BindView(R.id.progress_web_chat)
    ProgressBar mProgressBarWebChat;

    /**
     * Cached once at construction and reused on every availability change.
     */
    String resourceChat;
    String resourceOnline;
    String resourceOffline;
    String resourceChatDescriptionOnline;
    String resourceChatDescriptionOffline;

    public WebChatLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public WebChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public WebChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public WebChatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    private void initializeViews(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_layout_webchat_item, this);

        // The one-argument bind searches this layout, so it must follow the inflate call that adds
        // the children.
        ButterKnife.bind(this);

        resourceChat = context.getString(R.string.help_chat);
        resourceOnline = context.getString(R.string.help_chat_online);
        resourceOffline = context.getString(R.string.help_chat_offline);
        resourceChatDescriptionOnline = context.getString(R.string.help_chat_description_online);
        resourceChatDescriptionOffline = context.getString(R.string.help_chat_description_offline);

        mTextViewChatAvailability.setText(resourceChat);
        mTextViewDescription.setText(resourceChatDescriptionOffline);

        mImageViewIcon.setImageResource(R.drawable.helpchat);

        // Starts disabled until showChatAvailable enables it.
        setEnabled(false);
    }

    /**
     * Independent of availability. The availability methods leave the progress bar as it is, so
     * callers must call hideLoading themselves.
     */
    public void showLoading() {
        mProgressBarWebChat.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mProgressBarWebChat.setVisibility(GONE);
    }

    public void showChatAvailable() {

        // Example: the chat label, a space, then the online word. Only the online substring is
        // coloured green.
        String concat = resourceChat + " " + resourceOnline;
        int colorGreenOnline = ContextCompat.getColor(getContext(), R.color.green_chat_online);
        SpannableStringBuilder ss = UtilsView.spanColorTextSubstring(concat, resourceOnline, colorGreenOnline);

        mTextViewChatAvailability.setText(ss);
        mTextViewDescription.setText(resourceChatDescriptionOnline);

        setEnabled(true);
    }

    public void showChatNotAvailable() {

        String concat = resourceChat + " " + resourceOffline;
        int colorRedOffline = ContextCompat.getColor(getContext(), R.color.red_chat_offline);
        SpannableStringBuilder ss = UtilsView.spanColorTextSubstring(concat, resourceOffline, colorRedOffline);

        mTextViewChatAvailability.setText(ss);
        mTextViewDescription.setText(resourceChatDescriptionOffline);

        // Disables the item again, matching its initial state.
        setEnabled(false);
    }

}
