/*
 * Supplies a fixed catalogue of database tables: getTableList builds one twelve-slot Vector per
 * table and returns them together in a new outer Vector, in the order the blocks appear. The
 * Element constants name each slot, so code that consumes a table description reads it by
 * position: destination name, keys and column layout first, then a meta column list and table,
 * then the source columns, filter, ordering column and table. Every entry repeats one column list
 * in slots 4, 6 and 8, and gives the same QuotationTool.dbo-qualified name in slots 7 and 11,
 * while slot 0 holds the bare name.
 */
package com.draravik.surveyor;

import java.util.Vector;

/**
 * Carries no instance state and the constructor does nothing, so every instance returns equal
 * lists.
 */
public class SurveyorTableList implements SurveyorConstants, SurveyorDatabaseKeys {

	/**
	 * Indexes into one table's Vector, matching the order in which each block calls addElement;
	 * TotalElements is the slot count, 12, so 11 is the last valid index. Adding a slot means
	 * appending an addElement at the same position in every block and raising TotalElements,
	 * otherwise later indexes would read the wrong values.
	 */
	final static int DestinationTableNameElement = 0, DestinationPrimaryKeyElement = 1,
			DestinationUniqueIndexKeysElement = 2, DestinationIndexKeysElement = 3,
			DestinationColumnNamesElement = 4, DestinationColumnTypesElement = 5,
			MetaColumnNamesElement = 6, MetaDatabaseTableElement = 7,
			SourceColumnValuesElement = 8, SourceFilterElement = 9, SourceOrderByElement = 10,
			SourceDatabaseTableElement = 11, TotalElements = 12;

	/**
	 * Same word as the one repeated in each slot-5 type string; those strings are literals and do
	 * not reference this constant.
	 */
	final static String Default = "Default";

	public SurveyorTableList() {
	}

	/**
	 * Builds every Vector anew on each call, so a caller that edits the returned lists leaves
	 * later results unchanged.
	 */
	public Vector<Vector<Object>> getTableList() {
		Vector<Vector<Object>> tableList = new Vector<Vector<Object>>();

		Vector<Object> dummyTable = new Vector<Object>();

		// One reference reused by all blocks; each block points it at a new Vector before adding,
		// so tables already placed in tableList keep their contents.
		Vector<Object> currentTableInfo;

		// ///////////////////////////////////////////////////
		// tblSegmentItems
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		// Slot 0 is the bare table name; slot 1 below is the single primary key column.
		currentTableInfo.addElement("tblSegmentItems");
		currentTableInfo.addElement("SegmentItemKey");
		// Slot 2 holds the literal No Entry when there are no unique index keys, which is the case
		// for every entry here; slot 3 uses the same literal unless index keys are listed.
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("CategoryKey");
		// Column lists are single comma-separated strings, not Vectors, so a reader must split
		// them; the eleven names here pair by position with the eleven Default entries on the next
		// line, and the two counts must stay equal when a column is added or removed.
		currentTableInfo.addElement("SegmentItemKey, CategoryKey, Segment, SegmentCode, SegmentDesc, SegmentSort, ExpandedDesc, Radio, Active, Obsolete, ModelData");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("SegmentItemKey, CategoryKey, Segment, SegmentCode, SegmentDesc, SegmentSort, ExpandedDesc, Radio, Active, Obsolete, ModelData");
		// Slots 7 and 11 both carry the three-part name; keep them in step with slot 0 when
		// renaming a table.
		currentTableInfo.addElement("QuotationTool.dbo.tblSegmentItems");
		// Slot 8, the source column list, repeats slots 4 and 6 exactly, so a change to one must
		// be copied to the others.
		currentTableInfo.addElement("SegmentItemKey, CategoryKey, Segment, SegmentCode, SegmentDesc, SegmentSort, ExpandedDesc, Radio, Active, Obsolete, ModelData");
		// Slot 9 filter; it starts with a space so it stays separated from whatever it is
		// concatenated after, and it keeps rows whose CategoryKey is one of four listed values,
		// joined with OR.
		currentTableInfo.addElement(" WHERE CategoryKey = 81 OR CategoryKey = 2 OR CategoryKey = 1 OR CategoryKey = 20");
		// Slot 10 names the ordering column, which for all but one entry is the primary key from
		// slot 1.
		currentTableInfo.addElement("SegmentItemKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSegmentItems");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblModulationTypes
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblModulationTypes");
		currentTableInfo.addElement("ModulationTypeKey");
		// Both index slots are No Entry, the layout most entries use.
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("ModulationTypeKey, ModulationType, SortOrder");
		currentTableInfo.addElement("Default, Default, Default");
		currentTableInfo.addElement("ModulationTypeKey, ModulationType, SortOrder");
		currentTableInfo.addElement("QuotationTool.dbo.tblModulationTypes");
		currentTableInfo.addElement("ModulationTypeKey, ModulationType, SortOrder");
		// The filter tests Active while none of this entry's three column lists include it, so the
		// source table needs an Active column that the listed columns leave out.
		currentTableInfo.addElement(" WHERE Active = 1");
		currentTableInfo.addElement("ModulationTypeKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblModulationTypes");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblChannelData
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblChannelData");
		currentTableInfo.addElement("ChannelDataKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// Nine columns with five Key columns besides the primary key, matched by nine Default
		// types; ModulationTypeKey here is the primary key of tblModulationTypes above.
		currentTableInfo.addElement("ChannelDataKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, ModulationTypeKey, GrossCapacity, ReceiverSensitivity, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("ChannelDataKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, ModulationTypeKey, GrossCapacity, ReceiverSensitivity, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblChannelData");
		currentTableInfo.addElement("ChannelDataKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, ModulationTypeKey, GrossCapacity, ReceiverSensitivity, Active");
		// Unlike the previous entry, Active is both filtered on and listed as a column, so every
		// row the filter keeps has Active equal to 1 among the listed columns.
		currentTableInfo.addElement(" WHERE Active = 1");
		currentTableInfo.addElement("ChannelDataKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblChannelData");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblProductRange
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblProductRange");
		currentTableInfo.addElement("ProductRangeKey");
		currentTableInfo.addElement("No Entry");
		// Slot 3 names two index key columns in one comma-separated string, ProductKey then
		// ComplianceBodyKey; a reader splitting on commas must trim the space after each comma.
		currentTableInfo.addElement("ProductKey, ComplianceBodyKey");
		currentTableInfo.addElement("ProductRangeKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("ProductRangeKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblProductRange");
		currentTableInfo.addElement("ProductRangeKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, Active");
		// A null filter means no WHERE clause. Every entry from here to the end leaves slot 9
		// null, so readers of that slot must handle null, not an empty string.
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("ProductRangeKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblProductRange");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblTransmitPowerRange
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblTransmitPowerRange");
		currentTableInfo.addElement("TransmitPowerKey");
		currentTableInfo.addElement("No Entry");
		// Index keys here are ComplianceBodyKey and FrequencyBandKey, a different pair from
		// tblProductRange although both tables hold those columns.
		currentTableInfo.addElement("ComplianceBodyKey, FrequencyBandKey");
		// Carries the same Key columns as tblChannelData, plus the LL and UL pair of data columns.
		currentTableInfo.addElement("TransmitPowerKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, ModulationTypeKey, TransmitPowerLL, TransmitPowerUL, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("TransmitPowerKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, ModulationTypeKey, TransmitPowerLL, TransmitPowerUL, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblTransmitPowerRange");
		currentTableInfo.addElement("TransmitPowerKey, ProductKey, ComplianceBodyKey, FrequencyBandKey, ChannelSizeKey, ModulationTypeKey, TransmitPowerLL, TransmitPowerUL, Active");
		// The entry does not limit rows by Active, although Active is one of its listed columns.
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("TransmitPowerKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblTransmitPowerRange");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorAntennaTypes
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		// Every entry from this block on uses the tblSurveyor prefix, while the five before it do
		// not.
		currentTableInfo.addElement("tblSurveyorAntennaTypes");
		currentTableInfo.addElement("AntennaTypeKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// AntennaTypeKey also appears as a column of tblSurveyorAntennas and
		// tblSurveyorAntennaStackingMatrix below.
		currentTableInfo.addElement("AntennaTypeKey, AntennaType, AntennaSort, Active");
		currentTableInfo.addElement("Default, Default, Default, Default");
		currentTableInfo.addElement("AntennaTypeKey, AntennaType, AntennaSort, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennaTypes");
		currentTableInfo.addElement("AntennaTypeKey, AntennaType, AntennaSort, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("AntennaTypeKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennaTypes");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorAntennas
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorAntennas");
		currentTableInfo.addElement("AntennaKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// Three Key columns besides the primary key, none of them declared as index keys in slots
		// 2 and 3.
		currentTableInfo.addElement("AntennaKey, ProductKey, FrequencyBandKey, AntennaTypeKey, AntennaGain, AntennaElements, AntennaSize1, AntennaSize2, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("AntennaKey, ProductKey, FrequencyBandKey, AntennaTypeKey, AntennaGain, AntennaElements, AntennaSize1, AntennaSize2, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennas");
		currentTableInfo.addElement("AntennaKey, ProductKey, FrequencyBandKey, AntennaTypeKey, AntennaGain, AntennaElements, AntennaSize1, AntennaSize2, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("AntennaKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennas");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorFeederTypes
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorFeederTypes");
		currentTableInfo.addElement("FeederTypeKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// FeederTypeKey is also a column of tblSurveyorFeederLoss in the next entry.
		currentTableInfo.addElement("FeederTypeKey, FeederType, SortOrder, Active");
		currentTableInfo.addElement("Default, Default, Default, Default");
		currentTableInfo.addElement("FeederTypeKey, FeederType, SortOrder, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorFeederTypes");
		currentTableInfo.addElement("FeederTypeKey, FeederType, SortOrder, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("FeederTypeKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorFeederTypes");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorFeederLoss
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorFeederLoss");
		currentTableInfo.addElement("FeederLossKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// Six columns with no Active column and no filter, so nothing in this entry narrows which
		// rows are read.
		currentTableInfo.addElement("FeederLossKey, ProductKey, FrequencyBandKey, FeederTypeKey, FeederLoss, ConnectLoss");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("FeederLossKey, ProductKey, FrequencyBandKey, FeederTypeKey, FeederLoss, ConnectLoss");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorFeederLoss");
		currentTableInfo.addElement("FeederLossKey, ProductKey, FrequencyBandKey, FeederTypeKey, FeederLoss, ConnectLoss");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("FeederLossKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorFeederLoss");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorGlobalRegions
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorGlobalRegions");
		currentTableInfo.addElement("GlobalRegionKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// Like the type and stacking tables, this entry has no Key column besides its primary key.
		currentTableInfo.addElement("GlobalRegionKey, GlobalRegion, RefractivityGradient");
		currentTableInfo.addElement("Default, Default, Default");
		currentTableInfo.addElement("GlobalRegionKey, GlobalRegion, RefractivityGradient");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorGlobalRegions");
		currentTableInfo.addElement("GlobalRegionKey, GlobalRegion, RefractivityGradient");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("GlobalRegionKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorGlobalRegions");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorDuplexers
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorDuplexers");
		currentTableInfo.addElement("DuplexerKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// Eight columns; only ProductKey and FrequencyBandKey are Key columns besides the primary
		// key.
		currentTableInfo.addElement("DuplexerKey, ProductKey, FrequencyBandKey, FrequencySplit, IsMinSplit, DuplexerCode, DuplexerLoss, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("DuplexerKey, ProductKey, FrequencyBandKey, FrequencySplit, IsMinSplit, DuplexerCode, DuplexerLoss, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDuplexers");
		currentTableInfo.addElement("DuplexerKey, ProductKey, FrequencyBandKey, FrequencySplit, IsMinSplit, DuplexerCode, DuplexerLoss, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("DuplexerKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDuplexers");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorDistanceTypes
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorDistanceTypes");
		currentTableInfo.addElement("DistanceTypeKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// The smallest entry: two columns paired with two Default types.
		currentTableInfo.addElement("DistanceTypeKey, DistanceType");
		currentTableInfo.addElement("Default, Default");
		currentTableInfo.addElement("DistanceTypeKey, DistanceType");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDistanceTypes");
		currentTableInfo.addElement("DistanceTypeKey, DistanceType");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("DistanceTypeKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDistanceTypes");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorTerrainTypes
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorTerrainTypes");
		currentTableInfo.addElement("TerrainTypeKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("TerrainTypeKey, TerrainType, RoughnessFactor");
		currentTableInfo.addElement("Default, Default, Default");
		currentTableInfo.addElement("TerrainTypeKey, TerrainType, RoughnessFactor");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorTerrainTypes");
		currentTableInfo.addElement("TerrainTypeKey, TerrainType, RoughnessFactor");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("TerrainTypeKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorTerrainTypes");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorAntennaStacking
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorAntennaStacking");
		currentTableInfo.addElement("AntennaStackingKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// AntennaStackingKey, the primary key here, also appears in
		// tblSurveyorAntennaStackingMatrix, which follows.
		currentTableInfo.addElement("AntennaStackingKey, AntennaStacking, AntennaGain");
		currentTableInfo.addElement("Default, Default, Default");
		currentTableInfo.addElement("AntennaStackingKey, AntennaStacking, AntennaGain");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennaStacking");
		currentTableInfo.addElement("AntennaStackingKey, AntennaStacking, AntennaGain");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("AntennaStackingKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennaStacking");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorAntennaStackingMatrix
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorAntennaStackingMatrix");
		currentTableInfo.addElement("AntennaStackingMatrixKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("AntennaStackingMatrixKey, ProductKey, FrequencyBandKey, AntennaTypeKey, AntennaStackingKey, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("AntennaStackingMatrixKey, ProductKey, FrequencyBandKey, AntennaTypeKey, AntennaStackingKey, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennaStackingMatrix");
		currentTableInfo.addElement("AntennaStackingMatrixKey, ProductKey, FrequencyBandKey, AntennaTypeKey, AntennaStackingKey, Active");
		currentTableInfo.addElement(null);
		// Orders by AntennaStackingKey rather than AntennaStackingMatrixKey from slot 1, the one
		// entry whose ordering column is not its primary key.
		currentTableInfo.addElement("AntennaStackingKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAntennaStackingMatrix");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorDiversitySpacing
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorDiversitySpacing");
		currentTableInfo.addElement("DiversitySpacingKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// The LL and UL pair appears again as two columns, here with ProductKey and
		// FrequencyBandKey.
		currentTableInfo.addElement("DiversitySpacingKey, ProductKey, FrequencyBandKey, DiversitySpacingLL, DiversitySpacingUL, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("DiversitySpacingKey, ProductKey, FrequencyBandKey, DiversitySpacingLL, DiversitySpacingUL, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDiversitySpacing");
		currentTableInfo.addElement("DiversitySpacingKey, ProductKey, FrequencyBandKey, DiversitySpacingLL, DiversitySpacingUL, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("DiversitySpacingKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDiversitySpacing");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorAprisaSRi
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorAprisaSRi");
		currentTableInfo.addElement("AprisaSRiKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// Ten columns, the most after tblSegmentItems; this entry has ComplianceBodyKey but no
		// ProductKey, and its ten Default types on the next line must stay aligned with them.
		currentTableInfo.addElement("AprisaSRiKey, ComplianceBodyKey, FrequencyRange1Start, FrequencyRange1End, FrequencyRange2Start, FrequencyRange2End, ChannelsPerHopZone, StandardHopZones, FullBandOption, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("AprisaSRiKey, ComplianceBodyKey, FrequencyRange1Start, FrequencyRange1End, FrequencyRange2Start, FrequencyRange2End, ChannelsPerHopZone, StandardHopZones, FullBandOption, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAprisaSRi");
		currentTableInfo.addElement("AprisaSRiKey, ComplianceBodyKey, FrequencyRange1Start, FrequencyRange1End, FrequencyRange2Start, FrequencyRange2End, ChannelsPerHopZone, StandardHopZones, FullBandOption, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("AprisaSRiKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorAprisaSRi");
		tableList.add(currentTableInfo);

		// ///////////////////////////////////////////////////
		// tblSurveyorDefaultValues
		// ///////////////////////////////////////////////////
		currentTableInfo = new Vector<Object>();
		currentTableInfo.addElement("tblSurveyorDefaultValues");
		currentTableInfo.addElement("DefaultValueKey");
		currentTableInfo.addElement("No Entry");
		currentTableInfo.addElement("No Entry");
		// The only entry with CountryCode and Property columns; six names matched by six Default
		// types.
		currentTableInfo.addElement("DefaultValueKey, ProductKey, CountryCode, Property, DefaultValue, Active");
		currentTableInfo.addElement("Default, Default, Default, Default, Default, Default");
		currentTableInfo.addElement("DefaultValueKey, ProductKey, CountryCode, Property, DefaultValue, Active");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDefaultValues");
		currentTableInfo.addElement("DefaultValueKey, ProductKey, CountryCode, Property, DefaultValue, Active");
		currentTableInfo.addElement(null);
		currentTableInfo.addElement("DefaultValueKey");
		currentTableInfo.addElement("QuotationTool.dbo.tblSurveyorDefaultValues");
		tableList.add(currentTableInfo);

		// Eighteen entries; only the first three carry a filter in slot 9.
		return tableList;
	}
}
