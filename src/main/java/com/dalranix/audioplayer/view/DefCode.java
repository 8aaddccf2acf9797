/*
 * Holds only compile-time constants, grouped by nested class: UI defaults, view-pager flags,
 * Bundle and Intent extra keys, and activity request and result codes for each sign-in platform.
 * Nothing here runs or holds state. Classes that exchange data agree only by referring to the same
 * constant. Platform codes come in three sets: the ones under Setting use 2xxx, the top-level ones
 * use 4xxx, and the deprecated ones use 10xx. No value repeats across the three sets, so a single
 * result handler can tell them apart by number alone.
 */
package com.dalranix.audioplayer.view;

public class DefCode {


    public static class UIBaseDefind{
        public static final String NON = "";
        public final static int DEF_PAGE = 0;
        public final static String DEFAULT_STRING = "";
        /**
         * Negative, so it cannot equal DEF_PAGE or any ViewPagerInt flag, since all of those are
         * zero or positive; compare against this constant rather than a literal.
         */
        public final static int DEFAULT_INT = -254; //保留數值

        public final static int SearchShowHowManyData = 3;


    }

    public static class ViewPagerInt{
        /**
         * The flags are 0, 1, 2 and 4, with no 3, so they are not consecutive and cannot serve
         * directly as contiguous page indexes or array offsets. Local has the same value as
         * DEF_PAGE.
         */
        public final static int Flag_ChildFragmentLocal     =   0;
        public final static int Flag_ChildFragmentYoutube   =   1;
        public final static int Flag_ChildFragmentSpotify   =   2;

        public final static int Flag_ChildFragmentKKBOX     =   4;
    }


    //string in bundle
    public static class BundleString{
       /**
        * Keys for Bundle and Intent extras; sender and receiver must use the same constant, or the
        * receiver reads null or the type's default. TITLE maps to "text" and Title maps to
        * "title", so they are separate entries; platform is stored under the key "mode".
        */
       public final static String MainTitle = "maintitle";
       public final static String List = "list";
       public final static String WhatThisPagerIs = "WhatThisPagerIs";
       public final static String FromQuestionView = "fromQuestionView";


        public final static String TITLE           =   "text";
        public final static String WORD            =   "word";
        public final static String ID              =   "id";

        public final static String Type            =   "type";
        public final static String Title           =   "title";

        public final static String GA_TAG      =    "GA";
        public final static String Folder      =   "ARG_FOLDER_STRING";


        public final static String URL             =   "url";
        public final static String Index            =   "index";
        public final static String Save             =   "save";
        public final static String Flag            =   "flag";
        public final static String AddFolder       =   "addfolder";
        public final static String platform        =   "mode";
    }


    /**
     * The nested classes reuse the names Youtube, Spotify, Caltazo and FaceBook. Outside Setting,
     * unqualified Spotify, Caltazo and FaceBook resolve to the top-level 4xxx classes, while
     * YouTube differs from Youtube only in letter case.
     */
    public static class Setting{


        /**
         * Codes here are grouped per platform: Youtube 21xx, Spotify 22xx, Caltazo 23xx, FaceBook
         * 24xx. Within a group, xx0x are request codes and xx5x are result codes.
         */
        public static class Youtube{

                /**
                 * ForSetting 2102 sits in the request band with the two SDK codes. 2154 and 2155
                 * are both result codes, so a logout result and an already-logged-in result differ
                 * only in the last digit.
                 */
                public final static int ForSetting       =        2102;
                public final static int SDKLogInForRequestCode =        2100;
                public final static int SDKChangeAccountForRequestCode =        2101;
                public final static int LogInResultCode_OK       =       2151;
                public final static int LogInResultCode_AlreadyLogIn       =       2155;

                public final static int LogOutForResultCode       =       2154;


        }

        public static class Spotify{


            public final static int ForSetting       =        2202;
            public final static int SDKLogInForRequestCode =        2200;
            public final static int SDKChangeAccountForRequestCode =        2201;

            /**
             * This group has request codes and a logout result, but no OK result code.
             */
            public final static int LogOutForResultCode       =       2254;
        }

        public static class Caltazo{

            public final static int SDKLogInForRequestCode =        2300;
            public final static int LogInResultCode_OK       =       2351;

        }

        public static class FaceBook{
            public final static int SDKLogInForRequestCode =        2400;
            public final static int LogInResultCode_OK       =       2451;
            public final static int LogInResultCode_AlreadyLogIn       =       2455;

        }


    }

    /**
     * These classes share their names with the ones inside Setting but use 4xxx codes: YouTube
     * 40xx, FaceBook 41xx, Caltazo 42xx, Spotify 43xx. Qualify with Setting when the 2xxx set is
     * meant. Within a block, xx0x are request codes, and result codes end in 1 for OK, 2 for skip
     * and 3 for canceled.
     */
    public static class Spotify{
        public final static int SDKLogInForRequestCode =        4300;
        public final static int LogInForVerifyRequestCode =     4301;
        public final static int PhoneVerifyRequestCode =        4302;
        public final static int EmailVerifyRequestCode =        4303;


        public final static int LogInResultCode_OK  =       4311;
        public final static int LogInResultCode_SKIP  =       4312;
        public final static int LogInResultCode_CANCELED       =       4313;
    }

    /**
     * Unlike the other top-level blocks, Caltazo has no SDK login request code. It adds
     * RegisterVerifyRequestCode 4204 instead, and it has no SKIP result.
     */
    public static class Caltazo{

        public final static int LogInForVerifyRequestCode =     4201;
        public final static int PhoneVerifyRequestCode =        4202;
        public final static int EmailVerifyRequestCode =        4203;
        public final static int RegisterVerifyRequestCode =        4204;


        public final static int LogInResultCode_OK  =       4211;
        public final static int LogInResultCode_CANCELED       =       4213;

    }

    public static class FaceBook{

        public final static int SDKLogInForRequestCode =        4100;
        public final static int LogInForVerifyRequestCode =     4101;
        public final static int PhoneVerifyRequestCode =        4102;
        public final static int EmailVerifyRequestCode =        4103;

        public final static int LogInResultCode_OK  =       4111;
        public final static int LogInResultCode_CANCELED       =       4113;
    }


    public static class YouTube{


        public final static int SDKLogInForRequestCode =        4000;
        public final static int LogInForVerifyRequestCode =     4001;
        public final static int PhoneVerifyRequestCode =        4002;
        public final static int EmailVerifyRequestCode =        4003;

        public final static int LogInResultCode_OK  =       4011;
        public final static int LogInResultCode_SKIP  =       4012;
        public final static int LogInResultCode_CANCELED       =       4013;
    }


    /**
     * A flat 10xx set in which request and result codes share one range, for example
     * LogInRequestCode 1003 next to RESULT_Skip 1004. No value overlaps the 2xxx or 4xxx codes.
     */
    @Deprecated
    public static class OlderCode {




        //Login
        @Deprecated public final static int requestCode_MusicListActivity = 1016 ;
        @Deprecated public final static int CaltazoLogInAlreadyLogIn = 1015 ;
        @Deprecated public final static int FaceBookAlreadyLogIn = 1013 ;
        @Deprecated public final static int GoogleAlreadyLogIn = 1012 ;
        @Deprecated public final static int SpotifyogIn = 1007 ;

        @Deprecated public final static int GoogleLogIn = 1006 ;
        @Deprecated public final static int RESULT_AlreadyLogIn = 1005 ;
        @Deprecated public final static int RESULT_Skip = 1004 ;
        @Deprecated public final static int LogInRequestCode = 1003 ;

    }

}
