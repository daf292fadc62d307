/*
 * Stand-in for the jcoord library's UTMRef, which no package registry serves: a WGS84 UTM grid
 * reference whose conversion to latitude and longitude is handed on to proj4j. Only the members
 * that Surveyor calls.
 */
package uk.me.jstott.jcoord;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public class UTMRef
{
	private final double easting;
	private final double northing;
	private final char latZone;
	private final int lngZone;

	public UTMRef(double easting, double northing, char latZone, int lngZone)
	{
		this.easting = easting;
		this.northing = northing;
		this.latZone = latZone;
		this.lngZone = lngZone;
	}

	public LatLng toLatLng()
	{
		// latitude bands below 'N' lie in the southern hemisphere
		String utm = "+proj=utm +zone=" + lngZone + (Character.toUpperCase(latZone) < 'N' ? " +south" : "") + " +datum=WGS84 +units=m +no_defs";
		CRSFactory crsFactory = new CRSFactory();
		CoordinateReferenceSystem utmSystem = crsFactory.createFromParameters("UTM", utm);
		CoordinateReferenceSystem wgs84 = crsFactory.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs");
		CoordinateTransform transform = new CoordinateTransformFactory().createTransform(utmSystem, wgs84);
		ProjCoordinate result = new ProjCoordinate();
		transform.transform(new ProjCoordinate(easting, northing), result);
		return new LatLng(result.y, result.x);
	}
}
