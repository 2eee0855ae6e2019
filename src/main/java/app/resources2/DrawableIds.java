/*
 * Gives the chat icon drawables stable camelCase Java names. Each constant copies one id from the
 * R class, which here resolves to this package's own R because no other R is imported. Callers
 * refer to these fields, so a renamed drawable needs only its line here changed.
 */
package app.resources2;

/**
 * The drawables of the help chat's icon set (smi.ui.theme.SmiIcons). Each is an alias of one placeholder
 * shape (values/drawables_chat.xml) until the icons' art exists.
 */
public final class DrawableIds {
    /**
     * A private constructor keeps this holder of static ids from being instantiated.
     */
    private DrawableIds() {
    }

    /**
     * Each field is the int id of one smi_icon_ drawable, and its name follows the resource name
     * without that prefix.
     */
    public static final int add = R.drawable.smi_icon_add;
    public static final int bannerBusinessHours = R.drawable.smi_icon_banner_business_hours;
    public static final int bannerConnection = R.drawable.smi_icon_banner_connection;
    public static final int botAvatar = R.drawable.smi_icon_bot_avatar;
    public static final int camera = R.drawable.smi_icon_camera;
    public static final int cancel = R.drawable.smi_icon_cancel;
    public static final int check = R.drawable.smi_icon_check;
    public static final int chevronEnd = R.drawable.smi_icon_chevron_end;
    public static final int delete = R.drawable.smi_icon_delete;
    /**
     * The name is kept as the resource has it.
     */
    public static final int dorveNoCard = R.drawable.smi_icon_dorve_no_card;
    public static final int download = R.drawable.smi_icon_download;
    public static final int error = R.drawable.smi_icon_error;
    /**
     * Names starting with file form one group, one icon per file kind, all with the same naming
     * pattern.
     */
    public static final int file = R.drawable.smi_icon_file;
    public static final int fileAudio = R.drawable.smi_icon_file_audio;
    public static final int fileCsv = R.drawable.smi_icon_file_csv;
    public static final int fileExcel = R.drawable.smi_icon_file_excel;
    public static final int fileOther = R.drawable.smi_icon_file_other;
    public static final int fileTxt = R.drawable.smi_icon_file_txt;
    public static final int fileVideo = R.drawable.smi_icon_file_video;
    public static final int fileWord = R.drawable.smi_icon_file_word;
    public static final int fileXml = R.drawable.smi_icon_file_xml;
    public static final int form = R.drawable.smi_icon_form;
    public static final int jumpTo = R.drawable.smi_icon_jump_to;
    public static final int noSearch = R.drawable.smi_icon_no_search;
    public static final int optionsMenu = R.drawable.smi_icon_options_menu;
    public static final int photo = R.drawable.smi_icon_photo;
    /**
     * Keep the field name and the resource name in step when adding an icon, so lookups by either
     * stay easy to match.
     */
    public static final int placeholderImage = R.drawable.smi_icon_placeholder_image;
    public static final int scrollToBottom = R.drawable.smi_icon_scroll_to_bottom;
    public static final int search = R.drawable.smi_icon_search;
    public static final int send = R.drawable.smi_icon_send;
    public static final int share = R.drawable.smi_icon_share;
    /**
     * Names starting with status form another group: failed, read, sending and sent.
     */
    public static final int statusFailed = R.drawable.smi_icon_status_failed;
    public static final int statusRead = R.drawable.smi_icon_status_read;
    public static final int statusSending = R.drawable.smi_icon_status_sending;
    public static final int statusSent = R.drawable.smi_icon_status_sent;
    public static final int userAvatar = R.drawable.smi_icon_user_avatar;
}
