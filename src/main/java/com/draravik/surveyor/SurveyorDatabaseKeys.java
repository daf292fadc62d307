/*
 * Holds two kinds of integer constants used with database rows. The first kind is record keys for
 * categories, product families, products, product types and radio configurations. The second kind
 * is element positions, which say which index of a fetched row array holds which column and which
 * column a list shows. The key values follow no numeric order or range, so each has to be looked
 * up rather than worked out from a neighbouring value. The interface is implemented by classes
 * that want the names unqualified, as SurveyorGoogleEarth does.
 */
package com.draravik.surveyor;

public interface SurveyorDatabaseKeys {
 
 
	/**
	 * Category keys are unordered; for example, ChannelSize is 1, FrequencyBand is 2 and
	 * InputSheetType is 101.
	 */
	public final static int Category_Branding = 14;
	public final static int Category_Product = 81;
	public final static int Category_ProductType = 41;
	public final static int Category_ComplianceBody = 20;
	public final static int Category_FrequencyBand = 2;
	public final static int Category_ChannelSize = 1;
	public final static int Category_RadioConfig = 6;
  	public final static int Category_DuplexerOption = 5;
	public final static int Category_AntennaPortOption = 64;
	public final static int Category_PowerOption = 30;
	public final static int Category_DataPortOption = 88;
	public final static int Category_DuplexOption = 90;
	public final static int Category_ChassisOption = 97;
	public final static int Category_ProductOption = 29;
	public final static int Category_AncillaryEquipment = 17;
	public final static int Category_DuplexerKit = 92;
	public final static int Category_InterfaceCard = 4;
	public final static int Category_InterfaceCardAndCable = 44;
	public final static int Category_SpareMHSBterminal  = 34;
 	public final static int Category_Accessory = 63;
	public final static int Category_PowerPack = 47;
	public final static int Category_License = 48;
	public final static int Category_InputSheetType = 101;
 
	/**
	 * These are family-level keys; the product keys below are separate values, and several
	 * products can belong to one family.
	 */
	public final static int ProductFamily_AprisaXE = 588;
	public final static int ProductFamily_AprisaSR = 587;

	public final static int Product_AprisaLE = 555;
	public final static int Product_AprisaXE = 551;
	public final static int Product_AprisaXS = 556;
	public final static int Product_AprisaXQ = 822;
	public final static int Product_AprisaSR = 550;
	public final static int Product_AprisaSRx = 697;
	public final static int Product_AprisaSRplus = 516;
	public final static int Product_AprisaSRq = 681;
	public final static int Product_AprisaFE = 636;
	public final static int Product_AprisaSRi = 594;

	/**
	 * Product-type keys are grouped by product line, but not every line has every type. The XS
	 * line has only expansion shelves, and the SRi line has no ancillary-equipment type.
	 */
	public final static int ProductType_AprisaXE_Terminal = 12;
	public final static int ProductType_AprisaXE_InterfaceCards = 10;
	public final static int ProductType_AprisaXE_MHSB_Switches = 452;
	public final static int ProductType_AprisaXE_Accessories = 5;
	public final static int ProductType_AprisaXE_SpareParts = 4;
	public final static int ProductType_AprisaXE_AncillaryEquipment = 256;

	public final static int ProductType_AprisaXS_ExpansionShelves = 9;
	
	public final static int ProductType_AprisaLE_Terminal = 505;
	public final static int ProductType_AprisaLE_MHSB_Switches = 519;
	public final static int ProductType_AprisaLE_SpareParts = 565;
	
	public final static int ProductType_AprisaSR_Radio = 370;
	public final static int ProductType_AprisaSR_Accessories = 468;
	public final static int ProductType_AprisaSR_AncillaryEquipment = 478;
	public final static int ProductType_AprisaSR_SpareParts = 539;
	
	public final static int ProductType_AprisaFE_Radio = 638;
	public final static int ProductType_AprisaFE_Accessories = 675;
	public final static int ProductType_AprisaFE_AncillaryEquipment = 679;
	public final static int ProductType_AprisaFE_SpareParts = 648;
	
	public final static int ProductType_AprisaSRplus_Radio = 577;
	public final static int ProductType_AprisaSRplus_RadioPTP = 828;
	public final static int ProductType_AprisaSRplus_AncillaryEquipment = 674;
	public final static int ProductType_AprisaSRplus_Accessories = 606;
	public final static int ProductType_AprisaSRplus_SpareParts = 608;

	public final static int ProductType_AprisaSRx_Radio = 696;
	public final static int ProductType_AprisaSRx_Accessories = 707;
	public final static int ProductType_AprisaSRx_SpareParts = 706;
	public final static int ProductType_AprisaSRx_AncillaryEquipment = 684;
	
	public final static int ProductType_AprisaSRq_Radio = 680;
	public final static int ProductType_AprisaSRq_Accessories = 999;
	public final static int ProductType_AprisaSRq_SpareParts = 579;
	public final static int ProductType_AprisaSRq_AncillaryEquipment = 702;

	public final static int ProductType_AprisaSRi_Radio = 745;
	public final static int ProductType_AprisaSRi_Accessories = 746;
	public final static int ProductType_AprisaSRi_SpareParts = 747;
	
	/**
	 * These product types are not tied to any single product line.
	 */
	public final static int ProductType_DCPowerEquipment = 361;
	public final static int ProductType_Project_AncillaryEquipment = 553;
	public final static int ProductType_ServiceCharges = 6;
	public final static int ProductType_MiscellaneousItems = 420;
	public final static int ProductType_PreShipmentOptions = 8;
 	public final static int ProductType_NetworkManagementOptions = 7;
 	
	/**
	 * The spare radio configurations further down use different keys from the standard XE
	 * configurations, so a spare and a standard unit of the same kind never share a key.
	 */
	public final static int RadioConfig_AprisaSR_N = 422;
	public final static int RadioConfig_AprisaSR_R = 521;
	public final static int RadioConfig_AprisaSR_D = 557;
	public final static int RadioConfig_AprisaSR_B = 435;
	public final static int RadioConfig_AprisaSR_P = 425;


	
 	public final static int RadioConfig_Spare_AprisaXE_RadioN = 520;
	public final static int RadioConfig_Spare_AprisaXE_RadioMHSB = 50;
	public final static int RadioConfig_Spare_AprisaXE_RadioHSD = 532;
	
	public final static int RadioConfig_AprisaXE_Std = 40;
	public final static int RadioConfig_AprisaXE_MHSB = 11;
	public final static int RadioConfig_AprisaXE_HSD = 35;
 	
 	 
	/**
	 * These three values, 1 to 3, are the ways a distance can be entered.
	 */
	public final static int DistanceType_ManualEntry = 1;
	public final static int DistanceType_GridReference = 2;
	public final static int DistanceType_LatitudeLongitude = 3;
 	
 	public final static int GenericList_ValueElement = 0;
	public final static int GenericList_KeyElement = 1;
	
	/**
	 * A segment row holds nine columns, at indices 0 to 8. SegmentDisplayColumn is 2, the same as
	 * SegmentDescElement, so lists show the description.
	 */
	public final static int SegmentElement = 0;
	public final static int SegmentCodeElement = 1;
	public final static int SegmentDescElement = 2;
	public final static int SegmentCategoryElement = 3;
	public final static int SegmentKeyElement = 4;
	public final static int SegmentSortElement = 5;
	public final static int SegmentObsoleteElement = 6;
	public final static int SegmentExpandedDescElement = 7;
	public final static int SegmentReleasedElement = 8;
	public final static int SegmentDisplayColumn = 2;

	public final static int Product_ValueElement = 0;
	public final static int Product_KeyElement = 1;
	/**
	 * The display-column constants give the column a list shows. For products, product types and
	 * countries this is column 0, the value.
	 */
	public final static int Product_DisplayColumn = 0;

	public final static int ProductType_ValueElement = 0;
	public final static int ProductType_KeyElement = 1;
	public final static int ProductType_DisplayColumn = 0;

	public final static int CountryElement = 0;
	public final static int CountryKeyElement = 1;
	public final static int CountryDisplayColumn = 0;

	/**
	 * No value element is defined for employees, but the display column is still 0.
	 */
	public final static int Employee_KeyElement = 1;
	public final static int Employee_DisplayColumn = 0;
	
	public final static int ComplianceBody_ValueElement = 0;
	public final static int ComplianceBody_ModeElement = 1;
	/**
	 * For a compliance body the key is at index 2, after the mode, not at index 1 as in most
	 * two-column rows.
	 */
	public final static int ComplianceBody_KeyElement = 2;
	public final static int ComplianceBody_DisplayColumn = 0;

	public final static int FrequencyBand_ValueElement = 0;
	public final static int FrequencyBand_CodeElement = 1;
	public final static int FrequencyBand_DescElement = 2;
	public final static int FrequencyBand_KeyElement = 3;
	/**
	 * FrequencyBand_DisplayColumn and ChannelSize_DisplayColumn are both 1, the code column, so
	 * those lists show the code rather than the value.
	 */
	public final static int FrequencyBand_DisplayColumn = 1;

	public final static int ChannelSize_ValueElement = 0;
	public final static int ChannelSize_CodeElement = 1;
	public final static int ChannelSize_KeyElement = 2;
	public final static int ChannelSize_DisplayColumn = 1;

	public final static int ModulationType_ValueElement = 0;
	public final static int ModulationType_KeyElement = 1;
	public final static int ModulationType_DisplayColumn = 0;

	/**
	 * Antennas_* are positions in a row, while AntennaType_* further down are key values from 1 to
	 * 8. Antennas_AntennaTypeKeyElement is the position where such a type key is stored.
	 */
	public final static int Antennas_ValueElement = 0;
	public final static int Antennas_KeyElement = 1;
	public final static int Antennas_AntennaTypeKeyElement = 2;
	public final static int Antennas_GainElement = 3;
	
	public final static int AntennaType_CornerReflector = 1;
	public final static int AntennaType_Yagi = 2;
	public final static int AntennaType_Parabolic = 3;
	public final static int AntennaType_Paraflector = 4;
	public final static int AntennaType_Omni = 5;
	public final static int AntennaType_Dipole = 6;
	public final static int AntennaType_Panel = 7;
	public final static int AntennaType_LowProfile = 8;
	
	public final static int FeederType_ValueElement = 0;
	/**
	 * A feeder row has the loss twice: a display form at index 1 and another form at index 4.
	 */
	public final static int FeederType_FeederLossDisplayElement = 1;
	public final static int FeederType_ConnectLossElement = 2;
	public final static int FeederType_KeyElement = 3;
	public final static int FeederType_FeederLossElement = 4;
	public final static int FeederType_DisplayColumn = 0;

	/**
	 * A duplexer row has six columns. The split-related fields are at indices 4 and 5, after the
	 * key.
	 */
	public final static int Duplexer_ValueElement = 0;
	public final static int Duplexer_DuplexerCodeElement = 1;
	public final static int Duplexer_DuplexerLossElement = 2;
	public final static int Duplexer_KeyElement = 3;
	public final static int Duplexer_IsMinSplitElement = 4;
	public final static int Duplexer_SplitElement = 5;

	/**
	 * World regions, global regions and terrain types all use the same layout: value at 0, one
	 * numeric factor at 1, key at 2.
	 */
	public final static int WorldRegion_ValueElement = 0;
	public final static int WorldRegion_RefractivityElement = 1;
	public final static int WorldRegion_KeyElement = 2;

	public final static int GlobalRegion_ValueElement = 0;
	public final static int GlobalRegion_RefractivityGradientElement = 1;
	public final static int GlobalRegion_KeyElement = 2;
	
	public final static int TerrainType_ValueElement = 0;
	public final static int TerrainType_RoughnessFactorElement = 1;
	public final static int TerrainType_KeyElement = 2;
	
	public final static int AntennaStacking_ValueElement = 0;
	public final static int AntennaStacking_GainElement = 1;
	public final static int AntennaStacking_KeyElement = 2;
	
	/**
	 * This is a key value, not a position, even though it equals AntennaStacking_GainElement (1).
	 */
	public final static int AntennaStacking_SingleAntenna = 1;

	public final static int Protection_ValueElement = 0;
	public final static int Protection_KeyElement = 1;
	public final static int Protection_XXXElement = 2;
	
	public final static int CountryCode_ValueElement = 0;
	public final static int CountryCode_CountryElement = 1;
	public final static int CountryCode_CodeElement = 2;

	public final static int DefaultValue_ValueElement = 0;
	public final static int DefaultValue_CategoryElement = 1;
	public final static int DefaultValue_KeyElement = 2;

	// Site Identifiers
	public final static int SiteA = 0;
	/**
	 * SiteA is 0 and SiteB is 1, the same positions SurveyorGoogleEarth reads from its two-element
	 * site arrays as [0] and [1]. Transmit and Receive use 0 and 1 in the same way.
	 */
	public final static int SiteB = 1;
	public final static int Transmit = 0;
	public final static int Receive = 1;

}
