package com.lanlefen.lovecar.admin;

public final class R {
    public static final class anim {
        public static final int downward_hide_anim = 0x7f040000;
        public static final int downward_show_anim = 0x7f040001;
        public static final int leftward_hide_anim = 0x7f040002;
        public static final int leftward_show_anim = 0x7f040003;
        public static final int rightward_hide_anim = 0x7f040004;
        public static final int rightward_show_anim = 0x7f040005;
        public static final int unzoom_in = 0x7f040006;
        public static final int unzoom_out = 0x7f040007;
        public static final int upward_hide_anim = 0x7f040008;
        public static final int upward_show_anim = 0x7f040009;
    }
    public static final class array {
        public static final int rc_reconnect_interval = 0x7f060000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int rc_extension_history = 0x7f070000;
        public static final int rc_typing_status = 0x7f070001;
    }
    public static final class drawable {
        public static final int mo_chatbox_send = 0x7f020000;
        public static final int mo_chatbox_sendlight = 0x7f020001;
        public static final int mo_inputfield_round_edit = 0x7f020002;
        public static final int mo_uichatbox_face_btn = 0x7f020003;
        public static final int mo_uichatbox_keyboard_btn = 0x7f020004;
        public static final int uz_copyright = 0x7f020005;
        public static final int uz_icon = 0x7f020006;
        public static final int uz_pull_down_refresh_arrow = 0x7f020007;
        public static final int uz_splash_bg = 0x7f020008;
    }
    public static final class id {
        public static final int emoticons_grid = 0x7f0a0008;
        public static final int expand_grid = 0x7f0a0007;
        public static final int item = 0x7f0a0009;
        public static final int itemBorder = 0x7f0a0002;
        public static final int itemImage = 0x7f0a0000;
        public static final int itemText = 0x7f0a0001;
        public static final int item_icon = 0x7f0a0005;
        public static final int item_text = 0x7f0a0006;
        public static final int listContainer = 0x7f0a0003;
        public static final int popupList = 0x7f0a0004;
    }
    public static final class integer {
        public static final int rc_audio_encoding_bit_rate = 0x7f080000;
        public static final int rc_image_quality = 0x7f080001;
        public static final int rc_image_size = 0x7f080002;
        public static final int rc_max_original_image_size = 0x7f080003;
        public static final int rc_resume_file_transfer_size_each_slice = 0x7f080004;
    }
    public static final class layout {
        public static final int menu_list_item_layout = 0x7f030000;
        public static final int mn_popups_layout = 0x7f030001;
        public static final int mo_uichatbox_expand_girdview_item = 0x7f030002;
        public static final int mo_uichatbox_expand_grid = 0x7f030003;
        public static final int mo_uichatbox_grid = 0x7f030004;
        public static final int mo_uichatbox_gridview_item = 0x7f030005;
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
        public static final int rc_init_failed = 0x7f050001;
        public static final int rc_location_sharing_ended = 0x7f050002;
        public static final int rc_notification_channel_name = 0x7f050003;
        public static final int rc_notification_new_msg = 0x7f050004;
        public static final int rc_notification_new_plural_msg = 0x7f050005;
        public static final int rc_notification_ticker_text = 0x7f050006;
        public static final int rc_quit_custom_service = 0x7f050007;
        public static final int back = 0x7f050008;
        public static final int cancel = 0x7f050009;
        public static final int confirm = 0x7f05000a;
        public static final int prompt = 0x7f05000b;
        public static final int rc_heartbeat_timer = 0x7f05000c;
        public static final int rc_media_message_default_save_path = 0x7f05000d;
    }
    public static final class style {
        public static final int ActionSheet = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int popwin_downward_anim_style = 0x7f090002;
        public static final int popwin_leftward_anim_style = 0x7f090003;
        public static final int popwin_rightward_anim_style = 0x7f090004;
        public static final int popwin_upward_anim_style = 0x7f090005;
    }
}
