package com.altelio;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int arrowleft = 0x7f020000;
		public static final int arrowright = 0x7f020001;
		public static final int clockborder = 0x7f020002;
		public static final int ic_launcher = 0x7f020003;
	}

	public static final class id {
		public static final int imageView1 = 0x7f070001;
		public static final int layout1 = 0x7f070000;
	}

	public static final class layout {
		public static final int clockwidget = 0x7f030000;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
		public static final int clockwidget = 0x7f050001;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
		public static final int hourWidgetFont = 0x7f060002;
	}

	public static final class xml {
		public static final int clockwidget = 0x7f040000;
	}
}
