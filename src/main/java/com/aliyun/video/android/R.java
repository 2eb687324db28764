package com.aliyun.video.android;

/**
 * Convenience class for accessing source generated resources
 */
public final class R
{

    private R()
    {
    }

    public static final class attr
    {

        private attr()
        {
        }

        public static final int minTextSize = 0x7f04035b;
        public static final int precision = 0x7f0403c0;
        public static final int sizeToFit = 0x7f04041d;
    }

    public static final class string
    {

        private string()
        {
        }

        public static final int error_code_tips_license_file_not_exist = 0x7f1200fe;
        public static final int error_code_tips_license_file_not_set = 0x7f1200ff;
        public static final int error_code_tips_license_key_not_set = 0x7f120100;
    }

    public static final class styleable
    {

        private styleable()
        {
        }

        public static final int AutofitTextView_minTextSize = 0;
        public static final int AutofitTextView_precision = 1;
        public static final int AutofitTextView_sizeToFit = 2;
        public static final int[] AutofitTextView = new int[] {0x7f04035b, 0x7f0403c0, 0x7f04041d};
    }
}
