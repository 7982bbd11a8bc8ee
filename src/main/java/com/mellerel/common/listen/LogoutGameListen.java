/*
 * Callback run once the user confirms the exit dialog; MainActivity finishes itself in it.
 */
package com.mellerel.common.listen;

public interface LogoutGameListen {
	void logout_game();
}
