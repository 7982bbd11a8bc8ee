// Stand-in for the outside helper library com.aifeng.library: only the member PollingService calls.
package com.aifeng.library;

import android.content.Context;

public class SupportClass {
	/** The id that the app's R class holds for type and name, or -1 where there is none. */
	public static int GetIdFromR(Context context, String type, String name) {
		try {
			return Class.forName(context.getPackageName() + ".R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			return -1;
		}
	}
}
