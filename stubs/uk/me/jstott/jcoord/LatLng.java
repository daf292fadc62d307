/*
 * Stand-in for the jcoord library's LatLng, which no package registry serves: a latitude and
 * longitude in signed decimal degrees on WGS84 (south and west negative). Only the members that
 * Surveyor calls.
 */
package uk.me.jstott.jcoord;

public class LatLng
{
	private final double latitude;
	private final double longitude;

	public LatLng(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLat()
	{
		return latitude;
	}

	public double getLng()
	{
		return longitude;
	}
}
