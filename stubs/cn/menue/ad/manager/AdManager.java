/*
 * Stand-in for the ad SDK's manager, which can't be had here. The stand-in holds no ads, so
 * there is nothing for it to release.
 */
package cn.menue.ad.manager;

public class AdManager
{
	public static void onDestroy()
	{
	}
}
