/*
 * Two-outcome callback for login, logout and pay; DoHandle calls it only when one has been set.
 */
package com.mellerel.common.listen;

public interface SuperListen {
	void success(String result);

	void defeat(String result);
}
