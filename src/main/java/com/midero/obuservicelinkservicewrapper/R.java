package com.midero.obuservicelinkservicewrapper;

public final class R {

    public static final class style {
        public static final int app_translucent = 2131689884;
    }

    public static final class string {
        public static final int app_name = 2131624000;
        public static final int general_noConnection = 2131624144;
        public static final int loadingBlocker_loading = 2131624185;
        public static final int speechRecognizeE_errorUserCanceled = 2131624384;
        public static final int speechRecognize_errorNoMatch = 2131624385;
        public static final int speechRecognize_errorSpeechRecognizeNotAvailable = 2131624386;
    }

    public static final class layout {
        public static final int item_log_line = 2131361906;
    }

}
