/*
 * Declares four callback methods, each passing an int index along with either a string or an int.
 */
package com.mirotor.antqueen.util;

public interface ListItemClickAdapter {
	public void onClick(String view,int index);
	public void onClickShow(int code,int index);
	public void onClicks(String view,int index);
	public void changePasswordOnClick(String userToken, int selectedIndex);


}
