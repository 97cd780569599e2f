package com.ralnero.weatherdarks;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data. It should not be modified by hand.
 */

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int myButtonsColor = 0x7f0502dc;

    public static final int myToolBarColor = 0x7f0502dd;

    public static final int purple_200 = 0x7f0502e8;

    public static final int purple_500 = 0x7f0502e9;

    public static final int purple_700 = 0x7f0502ea;

    public static final int teal_200 = 0x7f0502f7;

    public static final int teal_700 = 0x7f0502f8;

    public static final int white = 0x7f0502fb;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg = 0x7f07007c;

    public static final int ic_launcher_background = 0x7f0700a3;

    public static final int ic_launcher_foreground = 0x7f0700a4;

    public static final int refresh = 0x7f0700f4;
  }

  public static final class font {
    private font() {}

    public static final int weather = 0x7f080000;
  }

  public static final class id {
    private id() {}

    public static final int action_refresh = 0x7f090043;

    public static final int adView2 = 0x7f090047;

    public static final int addressButton = 0x7f090049;

    public static final int addressET = 0x7f09004a;

    public static final int addressTV = 0x7f09004b;

    public static final int buttonUseThisLoc = 0x7f09006f;

    public static final int cardView = 0x7f090073;

    public static final int change_city = 0x7f09007d;

    public static final int cobnstrantLayout = 0x7f090087;

    public static final int currentDetails = 0x7f090095;

    public static final int currentHumidity = 0x7f090096;

    public static final int currentIcon = 0x7f090097;

    public static final int currentPressure = 0x7f090098;

    public static final int currentTemp = 0x7f09009a;

    public static final int currentTempFeelLike = 0x7f09009b;

    public static final int currentUV = 0x7f09009c;

    public static final int currentUpdatedAt = 0x7f09009d;

    public static final int currentWind = 0x7f09009e;

    public static final int currentWindBearer = 0x7f09009f;

    public static final int exit = 0x7f0900cd;

    public static final int forecastLayout1 = 0x7f0900de;

    public static final int header_lo = 0x7f0900eb;

    public static final int help_dialog = 0x7f0900ed;

    public static final int latLongTV = 0x7f090105;

    public static final int linearLayout = 0x7f09010e;

    public static final int linearLayout2 = 0x7f09010f;

    public static final int list = 0x7f090110;

    public static final int open_search_location = 0x7f090164;

    public static final int progressBar = 0x7f090177;

    public static final int recyclerView = 0x7f09017d;

    public static final int scrollView = 0x7f09018d;

    public static final int scrollView2 = 0x7f09018e;

    public static final int searchProgressBar = 0x7f090190;

    public static final int setAutoLocationButton = 0x7f0901ac;

    public static final int tabLayout = 0x7f0901d3;

    public static final int textViewDailySummary = 0x7f0901e9;

    public static final int textViewDegrees1 = 0x7f0901ea;

    public static final int textViewForDate1 = 0x7f0901eb;

    public static final int textViewForDate2 = 0x7f0901ec;

    public static final int textViewForDate3 = 0x7f0901ed;

    public static final int textViewForDate4 = 0x7f0901ee;

    public static final int textViewForDate5 = 0x7f0901ef;

    public static final int textViewForDate6 = 0x7f0901f0;

    public static final int textViewForDate7 = 0x7f0901f1;

    public static final int textViewForecastIcon1 = 0x7f0901f2;

    public static final int textViewForecastIcon2 = 0x7f0901f3;

    public static final int textViewForecastIcon3 = 0x7f0901f4;

    public static final int textViewForecastIcon4 = 0x7f0901f5;

    public static final int textViewForecastIcon5 = 0x7f0901f6;

    public static final int textViewForecastIcon6 = 0x7f0901f7;

    public static final int textViewForecastIcon7 = 0x7f0901f8;

    public static final int textViewHourlySummary = 0x7f0901f9;

    public static final int textViewHumidity1 = 0x7f0901fa;

    public static final int textViewHumidity2 = 0x7f0901fb;

    public static final int textViewHumidity3 = 0x7f0901fc;

    public static final int textViewHumidity4 = 0x7f0901fd;

    public static final int textViewHumidity5 = 0x7f0901fe;

    public static final int textViewHumidity6 = 0x7f0901ff;

    public static final int textViewHumidity7 = 0x7f090200;

    public static final int textViewIcon1 = 0x7f090201;

    public static final int textViewPressure1 = 0x7f090202;

    public static final int textViewPressure2 = 0x7f090203;

    public static final int textViewPressure3 = 0x7f090204;

    public static final int textViewPressure4 = 0x7f090205;

    public static final int textViewPressure5 = 0x7f090206;

    public static final int textViewPressure6 = 0x7f090207;

    public static final int textViewPressure7 = 0x7f090208;

    public static final int textViewSummary1 = 0x7f090209;

    public static final int textViewSummary2 = 0x7f09020a;

    public static final int textViewSummary3 = 0x7f09020b;

    public static final int textViewSummary4 = 0x7f09020c;

    public static final int textViewSummary5 = 0x7f09020d;

    public static final int textViewSummary6 = 0x7f09020e;

    public static final int textViewSummary7 = 0x7f09020f;

    public static final int textViewSummeryHow1 = 0x7f090210;

    public static final int textViewTempAppMinMax1 = 0x7f090211;

    public static final int textViewTempAppMinMax2 = 0x7f090212;

    public static final int textViewTempAppMinMax3 = 0x7f090213;

    public static final int textViewTempAppMinMax4 = 0x7f090214;

    public static final int textViewTempAppMinMax5 = 0x7f090215;

    public static final int textViewTempAppMinMax6 = 0x7f090216;

    public static final int textViewTempAppMinMax7 = 0x7f090217;

    public static final int textViewTempMinMax1 = 0x7f090218;

    public static final int textViewTempMinMax2 = 0x7f090219;

    public static final int textViewTempMinMax3 = 0x7f09021a;

    public static final int textViewTempMinMax4 = 0x7f09021b;

    public static final int textViewTempMinMax5 = 0x7f09021c;

    public static final int textViewTempMinMax6 = 0x7f09021d;

    public static final int textViewTempMinMax7 = 0x7f09021e;

    public static final int textViewTime1 = 0x7f09021f;

    public static final int textViewWind1 = 0x7f090220;

    public static final int textViewWind2 = 0x7f090221;

    public static final int textViewWind3 = 0x7f090222;

    public static final int textViewWind4 = 0x7f090223;

    public static final int textViewWind5 = 0x7f090224;

    public static final int textViewWind6 = 0x7f090225;

    public static final int textViewWind7 = 0x7f090226;

    public static final int toolbar = 0x7f090235;

    public static final int viewPager22 = 0x7f090247;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0c001c;

    public static final int activity_search = 0x7f0c001d;

    public static final int fragment_first = 0x7f0c0031;

    public static final int fragment_second = 0x7f0c0032;

    public static final int fragment_third = 0x7f0c0033;

    public static final int row = 0x7f0c006d;

    public static final int simple_list_item_1 = 0x7f0c0071;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_main = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_background = 0x7f0f0001;

    public static final int ic_launcher_foreground = 0x7f0f0002;

    public static final int ic_launcher_round = 0x7f0f0003;
  }

  public static final class string {
    private string() {}

    public static final int Exit = 0x7f110000;

    public static final int action_bar_subtitle = 0x7f11001c;

    public static final int action_settings = 0x7f11001d;

    public static final int app_name = 0x7f11001f;

    public static final int change_city = 0x7f110027;

    public static final int detectedByPhoneText = 0x7f11003f;

    public static final int error_ok_button_text = 0x7f110042;

    public static final int feels_forecast = 0x7f110049;

    public static final int feels_now = 0x7f11004a;

    public static final int hello_world = 0x7f11004b;

    public static final int help_dialog_line_2 = 0x7f11004c;

    public static final int help_dialog_message_line_1 = 0x7f11004d;

    public static final int help_dialog_title = 0x7f11004e;

    public static final int humidity_forecast = 0x7f110050;

    public static final int humidity_now = 0x7f110051;

    public static final int latestSearchesHeader = 0x7f110054;

    public static final int menu_about = 0x7f11007a;

    public static final int menu_rate_app = 0x7f11007b;

    public static final int network_unavailable_message = 0x7f1100bd;

    public static final int notUpToDate = 0x7f1100be;

    public static final int openMapButtonSearch = 0x7f1100c6;

    public static final int pleaseEnableLocation = 0x7f1100cc;

    public static final int pleaseRestart = 0x7f1100cd;

    public static final int precipPrab = 0x7f1100ce;

    public static final int pressure_forecast = 0x7f1100cf;

    public static final int pressure_now = 0x7f1100d0;

    public static final int pressure_now_rus = 0x7f1100d1;

    public static final int pressure_now_units = 0x7f1100d2;

    public static final int progress_loading_header = 0x7f1100d3;

    public static final int progress_loading_message = 0x7f1100d4;

    public static final int rate_dialog_button_latter = 0x7f1100d5;

    public static final int rate_dialog_button_rate_now = 0x7f1100d6;

    public static final int rate_dialog_message = 0x7f1100d7;

    public static final int refreshAction = 0x7f1100d8;

    public static final int saveAutoDetection = 0x7f1100e0;

    public static final int saveFoundLocation = 0x7f1100e1;

    public static final int searchLocationHintText = 0x7f1100e2;

    public static final int searchLocationNotFoundToast = 0x7f1100e3;

    public static final int searchLocationText = 0x7f1100e4;

    public static final int searchLocationTip = 0x7f1100e5;

    public static final int select_units_title = 0x7f1100ea;

    public static final int setlocation_error_label = 0x7f1100eb;

    public static final int tabName24hours = 0x7f1100ef;

    public static final int tabName7days = 0x7f1100f0;

    public static final int tabNameNow = 0x7f1100f1;

    public static final int temp_now = 0x7f1100f2;

    public static final int title_activity_search_location = 0x7f1100f3;

    public static final int updated_now = 0x7f1100f4;

    public static final int uvIndex = 0x7f1100f5;

    public static final int weather_clear_night = 0x7f1100f7;

    public static final int weather_cloudy = 0x7f1100f8;

    public static final int weather_drizzle = 0x7f1100f9;

    public static final int weather_foggy = 0x7f1100fa;

    public static final int weather_hail = 0x7f1100fb;

    public static final int weather_partly_cloudy_day = 0x7f1100fc;

    public static final int weather_partly_cloudy_night = 0x7f1100fd;

    public static final int weather_rainy = 0x7f1100fe;

    public static final int weather_sleet = 0x7f1100ff;

    public static final int weather_snowy = 0x7f110100;

    public static final int weather_sunny = 0x7f110101;

    public static final int weather_thunder = 0x7f110102;

    public static final int weather_tornado = 0x7f110103;

    public static final int wind_e = 0x7f110104;

    public static final int wind_es = 0x7f110105;

    public static final int wind_n = 0x7f110106;

    public static final int wind_ne = 0x7f110107;

    public static final int wind_nw = 0x7f110108;

    public static final int wind_s = 0x7f110109;

    public static final int wind_speed_forecast = 0x7f11010a;

    public static final int wind_speed_forecast_unitsKm = 0x7f11010b;

    public static final int wind_speed_forecast_unitsMi = 0x7f11010c;

    public static final int wind_speed_now = 0x7f11010d;

    public static final int wind_speed_now_rus = 0x7f11010e;

    public static final int wind_sw = 0x7f11010f;

    public static final int wind_w = 0x7f110110;
  }

  public static final class style {
    private style() {}

    public static final int MyOverflowButtonStyle = 0x7f120131;

    public static final int Theme_WeatherTabbedAndroidX = 0x7f12026b;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;
  }
}
