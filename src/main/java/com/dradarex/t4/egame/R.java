package com.dradarex.t4.egame;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int self=0x7f020001;
    }
    public static final class id {
        public static final int more_game=0x7f060000;
    }
    public static final class layout {
        public static final int about_activity_layout=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int billing_not_supported_message=0x7f040002;
        public static final int billing_not_supported_title=0x7f040001;
        public static final int help_url=0x7f040004;
        public static final int learn_more=0x7f040003;
    }
    public static final class style {
        public static final int dialog=0x7f050000;
    }
}
