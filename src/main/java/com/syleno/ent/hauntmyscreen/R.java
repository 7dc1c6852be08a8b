package com.syleno.ent.hauntmyscreen;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int bg=0x7f070000;
        public static final int colorBlack=0x7f070001;
        public static final int colorRed=0x7f070002;
    }
    public static final class drawable {
        public static final int btn_exit_hit=0x7f020000;
        public static final int btn_go=0x7f020001;
        public static final int btn_help=0x7f020002;
        public static final int btn_info=0x7f020003;
        public static final int btn_m=0x7f020004;
        public static final int btnexit=0x7f020005;
        public static final int btnok=0x7f020006;
        public static final int hmsbtn_exit=0x7f020007;
        public static final int hmsbtn_exithit=0x7f020008;
        public static final int hmsbtn_ok=0x7f020009;
        public static final int hmsbtn_okhit=0x7f02000a;
        public static final int hmsic48=0x7f02000b;
        public static final int ic_menu_notifications=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int logo_menue=0x7f02000e;
        public static final int logo_mgray=0x7f02000f;
        public static final int logo_mgreen=0x7f020010;
        public static final int scrportrait_demon=0x7f020011;
        public static final int scrportrait_scarelinda=0x7f020012;
        public static final int scrportrait_scaremummy=0x7f020013;
        public static final int scrportrait_scarevampire=0x7f020014;
    }
    public static final class id {
        public static final int btnExit=0x7f080005;
        public static final int btnHelp=0x7f080002;
        public static final int btnOk=0x7f080004;
        public static final int endExitBtn=0x7f080008;
        public static final int goMarketBtn=0x7f080007;
        public static final int midLayout=0x7f080006;
        public static final int mopub_view=0x7f080001;
        public static final int txtInstructMessage1=0x7f080003;
        public static final int txtInstructions=0x7f080000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int thanks_layout=0x7f030001;
    }
    public static final class raw {
        public static final int man_scream2=0x7f040000;
        public static final int woman_scream3=0x7f040001;
    }
    public static final class string {
        public static final int app_name=0x7f050007;
        public static final int fdbk_close=0x7f050006;
        public static final int fdbk_exception=0x7f050004;
        public static final int fdbk_msg=0x7f050001;
        public static final int fdbk_neg=0x7f050003;
        public static final int fdbk_pos=0x7f050002;
        public static final int fdbk_send=0x7f050005;
        public static final int fdbk_title=0x7f050000;
        public static final int instructMessage1=0x7f050009;
        public static final int instructions=0x7f050008;
        public static final int thanks_credit1=0x7f05000a;
        public static final int thanks_credit2=0x7f05000b;
        public static final int thanks_credit3=0x7f05000c;
        public static final int thanks_credit4=0x7f05000d;
        public static final int thanks_credit5=0x7f05000e;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f060001;
        public static final int textView=0x7f060000;
    }
}
