package org.lornevex.tech.sigma_android;

public final class R {
	private R() {}

	public static final class bool {
		private bool() {}

		public static final int isTablet = 0x7f030006;
	}

	public static final class color {
		private color() {}

		public static final int black = 0x7f040020;
		public static final int ic_launcher_background = 0x7f040040;
		public static final int purple_200 = 0x7f040057;
		public static final int purple_500 = 0x7f040058;
		public static final int purple_700 = 0x7f040059;
		public static final int teal_200 = 0x7f040066;
		public static final int teal_700 = 0x7f040067;
		public static final int white = 0x7f04006c;
	}

	public static final class drawable {
		private drawable() {}

		public static final int ic_launcher_background = 0x7f060098;
		public static final int ic_launcher_foreground = 0x7f060099;
		public static final int ic_stat_name = 0x7f06009a;
		public static final int splash = 0x7f0600b4;
	}

	public static final class mipmap {
		private mipmap() {}

		public static final int ic_launcher = 0x7f0b0000;
	}

	public static final class string {
		private string() {}

		public static final int add_user_error_format = 0x7f0e001f;
		public static final int add_user_error_must_match = 0x7f0e0020;
		public static final int app_name = 0x7f0e0023;
		public static final int blocked_syncs = 0x7f0e0026;
		public static final int blocked_uploads = 0x7f0e0027;
		public static final int garmin_sdk_key = 0x7f0e0050;
		public static final int is_first_run = 0x7f0e0057;
		public static final int is_syncing = 0x7f0e0058;
		public static final int is_uploading = 0x7f0e0059;
		public static final int logs = 0x7f0e005f;
		public static final int shared_pref_name = 0x7f0e0084;
		public static final int start_alarms = 0x7f0e008a;
	}

	public static final class style {
		private style() {}

		public static final int Theme_SigmaAndroid = 0x7f0f010c;
	}

	public static final class xml {
		private xml() {}

		public static final int backup_rules = 0x7f110000;
		public static final int data_extraction_rules = 0x7f110001;
	}
}
