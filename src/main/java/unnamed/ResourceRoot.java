/*
 * Holds a flat table of named int constants in the nested Ids class, with no methods and no
 * instance state. Values run without gaps from 2131296256 at ALT to 2131296916 at zoom, rising by
 * one per field in declaration order, so the 661 fields each hold a distinct value. Fields are
 * ordered by case-sensitive character code, which puts every capitalised name ahead of the
 * lowercase ones and sorts digit suffixes as text rather than as numbers. Most fields get their
 * value at the declaration, but 33 are blank finals that the static initializer at the end of Ids
 * fills in, into the slots their declarations left open.
 */
package unnamed;

/**
 * Serves only as an outer namespace: it declares no fields or methods of its own, so callers reach
 * every value as ResourceRoot.Ids.NAME. It is final, so it cannot be subclassed, and an instance
 * would carry no state.
 */
public final class ResourceRoot {
    /**
     * Static nested class, so it needs no enclosing ResourceRoot instance. Fields with an
     * initializer here are compile-time constants that the compiler copies into calling classes,
     * and reading them does not initialize Ids. The blank finals are read from the field at run
     * time, and the first such read triggers class initialization, which runs the static block
     * once.
     */
    public static final class Ids {
        /**
         * Base of the sequence: each later field equals this value plus its position, so ALT plus
         * 660 gives zoom at 2131296916. Inserting a name in the middle would shift every value
         * after it by one, and code that compares against the literal numbers instead of the field
         * names would then disagree with the table.
         */
        public static final int ALT = 2131296256;
        /**
         * CTRL comes before ChasingDots because sorting is by character code: after the shared C,
         * capital T (84) ranks below lowercase h (104), so CTRL takes 2131296257 and ChasingDots
         * takes 2131296258.
         */
        public static final int CTRL = 2131296257;
        public static final int ChasingDots = 2131296258;
        public static final int Circle = 2131296259;
        public static final int CubeGrid = 2131296260;
        public static final int DoubleBounce = 2131296261;
        /**
         * FUNCTION precedes FadingCircle for the same reason: capital U (85) ranks below lowercase
         * a (97), giving FUNCTION 2131296262 and FadingCircle 2131296263.
         */
        public static final int FUNCTION = 2131296262;
        public static final int FadingCircle = 2131296263;
        public static final int FoldingCube = 2131296264;
        public static final int META = 2131296265;
        public static final int MultiplePulse = 2131296266;
        public static final int MultiplePulseRing = 2131296267;
        public static final int NO_DEBUG = 2131296268;
        public static final int Pulse = 2131296269;
        public static final int PulseRing = 2131296270;
        public static final int RotatingCircle = 2131296271;
        public static final int RotatingPlane = 2131296272;
        /**
         * SHIFT comes before the three SHOW_ names because I (73) ranks below O (79); SHOW_ALL,
         * SHOW_PATH and SHOW_PROGRESS then follow in letter order at 2131296274 to 2131296276.
         */
        public static final int SHIFT = 2131296273;
        public static final int SHOW_ALL = 2131296274;
        public static final int SHOW_PATH = 2131296275;
        public static final int SHOW_PROGRESS = 2131296276;
        public static final int SYM = 2131296277;
        public static final int ThreeBounce = 2131296278;
        public static final int WanderingCubes = 2131296279;
        public static final int Wave = 2131296280;
        /**
         * First lowercase name, at 2131296281. The 25 capitalised names from ALT to Wave fill
         * 2131296256 to 2131296280, and because every capital letter ranks below every lowercase
         * letter, no capitalised name can follow this point while the ordering holds.
         */
        public static final int accelerate = 2131296281;
        public static final int accessibility_action_clickable_span = 2131296282;
        /**
         * The 32 names with suffixes 0 to 31 span 2131296283 to 2131296314 in text order, so a
         * suffix is not an offset: _1 is 2131296284, _10 to _19 follow as 2131296285 to
         * 2131296294, and only then comes _2. Computing one of these values as _0 plus the suffix
         * number lands on the wrong field.
         */
        public static final int accessibility_custom_action_0 = 2131296283;
        public static final int accessibility_custom_action_1 = 2131296284;
        public static final int accessibility_custom_action_10 = 2131296285;
        public static final int accessibility_custom_action_11 = 2131296286;
        public static final int accessibility_custom_action_12 = 2131296287;
        public static final int accessibility_custom_action_13 = 2131296288;
        public static final int accessibility_custom_action_14 = 2131296289;
        public static final int accessibility_custom_action_15 = 2131296290;
        public static final int accessibility_custom_action_16 = 2131296291;
        public static final int accessibility_custom_action_17 = 2131296292;
        public static final int accessibility_custom_action_18 = 2131296293;
        public static final int accessibility_custom_action_19 = 2131296294;
        /**
         * Comes directly after _19 because the character 2 outranks 1 no matter what follows it,
         * so _2 holds 2131296295 rather than 2131296285.
         */
        public static final int accessibility_custom_action_2 = 2131296295;
        public static final int accessibility_custom_action_20 = 2131296296;
        public static final int accessibility_custom_action_21 = 2131296297;
        public static final int accessibility_custom_action_22 = 2131296298;
        public static final int accessibility_custom_action_23 = 2131296299;
        public static final int accessibility_custom_action_24 = 2131296300;
        public static final int accessibility_custom_action_25 = 2131296301;
        public static final int accessibility_custom_action_26 = 2131296302;
        public static final int accessibility_custom_action_27 = 2131296303;
        public static final int accessibility_custom_action_28 = 2131296304;
        public static final int accessibility_custom_action_29 = 2131296305;
        /**
         * _3 at 2131296306 follows _29. Then _30 and _31 take 2131296307 and 2131296308, and _4
         * comes only after them, at 2131296309.
         */
        public static final int accessibility_custom_action_3 = 2131296306;
        public static final int accessibility_custom_action_30 = 2131296307;
        public static final int accessibility_custom_action_31 = 2131296308;
        public static final int accessibility_custom_action_4 = 2131296309;
        public static final int accessibility_custom_action_5 = 2131296310;
        public static final int accessibility_custom_action_6 = 2131296311;
        public static final int accessibility_custom_action_7 = 2131296312;
        public static final int accessibility_custom_action_8 = 2131296313;
        public static final int accessibility_custom_action_9 = 2131296314;
        public static final int account_frame = 2131296315;
        /**
         * action0 sorts before action_bar because the digit 0 (48) ranks below the underscore
         * (95), which leaves it at 2131296316, one below action_bar.
         */
        public static final int action0 = 2131296316;
        public static final int action_bar = 2131296317;
        public static final int action_bar_activity_content = 2131296318;
        public static final int action_bar_container = 2131296319;
        public static final int action_bar_root = 2131296320;
        public static final int action_bar_spinner = 2131296321;
        public static final int action_bar_subtitle = 2131296322;
        public static final int action_bar_title = 2131296323;
        /**
         * Blank final with no value here. The static initializer gives it 2131296324, the slot
         * between action_bar_title (2131296323) and action_container (2131296325), which keeps the
         * run gapless. Because it is not a compile-time constant, it cannot serve as a switch case
         * label, unlike its neighbours.
         */
        public static final int action_button;
        public static final int action_container = 2131296325;
        public static final int action_context_bar = 2131296326;
        /**
         * Also set in the static block, to 2131296327, between action_context_bar and
         * action_divider. A caller that reads this field forces Ids to initialize, while reading
         * action_divider does not, since that value is inlined when the caller is compiled.
         */
        public static final int action_description;
        public static final int action_divider = 2131296328;
        public static final int action_image = 2131296329;
        public static final int action_menu_divider = 2131296330;
        public static final int action_menu_presenter = 2131296331;
        public static final int action_mode_bar = 2131296332;
        public static final int action_mode_bar_stub = 2131296333;
        public static final int action_mode_close_button = 2131296334;
        public static final int action_settings = 2131296335;
        public static final int action_text = 2131296336;
        public static final int actions = 2131296337;
        public static final int activity_chooser_view_content = 2131296338;
        public static final int add = 2131296339;
        public static final int adjust_height = 2131296340;
        public static final int adjust_width = 2131296341;
        public static final int alertTitle = 2131296342;
        public static final int all = 2131296343;
        public static final int always = 2131296344;
        /**
         * Precedes appbar because capital B (66) ranks below lowercase b (98). The two are
         * distinct values, 2131296345 here through the static block and 2131296346 for appbar, so
         * the exact case of a name decides which number a caller gets.
         */
        public static final int appBarLayout;
        public static final int appbar = 2131296346;
        public static final int asConfigured = 2131296347;
        public static final int async = 2131296348;
        public static final int author = 2131296349;
        public static final int author_textview = 2131296350;
        public static final int auto = 2131296351;
        public static final int back_button = 2131296352;
        public static final int barrier = 2131296353;
        public static final int beginning = 2131296354;
        public static final int blocking = 2131296355;
        public static final int bold_button = 2131296356;
        public static final int bottom = 2131296357;
        public static final int bottom_bar = 2131296358;
        public static final int bounce = 2131296359;
        public static final int browser_actions_header_text = 2131296360;
        public static final int browser_actions_menu_item_icon = 2131296361;
        public static final int browser_actions_menu_item_text = 2131296362;
        public static final int browser_actions_menu_items = 2131296363;
        public static final int browser_actions_menu_view = 2131296364;
        public static final int bullet_list_button = 2131296365;
        public static final int buttonPanel = 2131296366;
        public static final int button_advanced = 2131296367;
        public static final int button_apply = 2131296368;
        public static final int button_cancel = 2131296369;
        public static final int button_delete = 2131296370;
        public static final int button_go_subreddit = 2131296371;
        public static final int button_login = 2131296372;
        public static final int button_ok = 2131296373;
        public static final int button_search_subreddit = 2131296374;
        public static final int button_search_text = 2131296375;
        public static final int button_send = 2131296376;
        public static final int button_submit = 2131296377;
        public static final int button_subscribe = 2131296378;
        public static final int buttons = 2131296379;
        public static final int cancel_action = 2131296380;
        public static final int card_manage_subreddit = 2131296381;
        public static final int card_message_summary = 2131296382;
        public static final int card_subreddit = 2131296383;
        public static final int card_summary = 2131296384;
        public static final int card_view = 2131296385;
        public static final int center = 2131296386;
        public static final int center_horizontal = 2131296387;
        public static final int center_vertical = 2131296388;
        public static final int chains = 2131296389;
        public static final int checkbox = 2131296390;
        public static final int checked = 2131296391;
        public static final int chip = 2131296392;
        public static final int chip_group = 2131296393;
        public static final int chronometer = 2131296394;
        public static final int clear_text = 2131296395;
        public static final int clip_horizontal = 2131296396;
        public static final int clip_vertical = 2131296397;
        public static final int code_button = 2131296398;
        public static final int collapseActionView = 2131296399;
        /**
         * Set to 2131296400 in the static block, filling the gap after collapseActionView at
         * 2131296399, which sorts first because capital A (65) ranks below the underscore.
         */
        public static final int collapsing_toolbar;
        public static final int color_band = 2131296401;
        public static final int comment = 2131296402;
        /**
         * Gets 2131296403 from the static block. It follows the bare prefix comment at 2131296402
         * and precedes commentView at 2131296404, since F ranks below V; both come before
         * comment_body because capitals rank below the underscore.
         */
        public static final int commentFab;
        public static final int commentView = 2131296404;
        public static final int comment_body = 2131296405;
        public static final int comment_grid_image = 2131296406;
        public static final int comment_replies_wrapper = 2131296407;
        public static final int comment_reply = 2131296408;
        public static final int comment_save = 2131296409;
        public static final int comment_stats_wrapper = 2131296410;
        public static final int comment_wrapper = 2131296411;
        public static final int container = 2131296412;
        public static final int content = 2131296413;
        public static final int contentPanel = 2131296414;
        public static final int content_frame = 2131296415;
        public static final int contribution_options_pager = 2131296416;
        public static final int coordinator = 2131296417;
        /**
         * Two similarly spelled blank finals follow coordinator: coordinatorLayout takes
         * 2131296418 and coordinator_layout takes 2131296419, because L (76) ranks below the
         * underscore (95). They are separate values, so swapping one name for the other in a
         * caller changes the number it passes on.
         */
        public static final int coordinatorLayout;
        public static final int coordinator_layout;
        public static final int cos = 2131296420;
        public static final int current_scene = 2131296421;
        public static final int custom = 2131296422;
        public static final int customPanel = 2131296423;
        public static final int cut = 2131296424;
        public static final int dark = 2131296425;
        public static final int dataBinding = 2131296426;
        public static final int decelerate = 2131296427;
        public static final int decor_content_parent = 2131296428;
        public static final int default_activity_button = 2131296429;
        public static final int deltaRelative = 2131296430;
        public static final int description = 2131296431;
        public static final int design_bottom_sheet = 2131296432;
        public static final int design_menu_item_action_area = 2131296433;
        public static final int design_menu_item_action_area_stub = 2131296434;
        public static final int design_menu_item_text = 2131296435;
        public static final int design_navigation_view = 2131296436;
        public static final int dialogWrapper = 2131296437;
        public static final int dialog_button = 2131296438;
        public static final int dimensions = 2131296439;
        public static final int direct = 2131296440;
        public static final int disableHome = 2131296441;
        public static final int display_text = 2131296442;
        public static final int domain = 2131296443;
        public static final int downvote = 2131296444;
        public static final int dragDown = 2131296445;
        public static final int dragLeft = 2131296446;
        public static final int dragRight = 2131296447;
        public static final int dragUp = 2131296448;
        public static final int drag_view = 2131296449;
        /**
         * 2131296450 from the static block, one below draggable_view at 2131296451; this is the
         * same split as the coordinator pair, with V (86) sorting before the underscore.
         */
        public static final int draggableView;
        public static final int draggable_view = 2131296451;
        public static final int drawer_layout = 2131296452;
        public static final int edit_query = 2131296453;
        public static final int end = 2131296454;
        public static final int end_padder = 2131296455;
        public static final int enterAlways = 2131296456;
        public static final int enterAlwaysCollapsed = 2131296457;
        public static final int exitUntilCollapsed = 2131296458;
        /**
         * Starts a run of 21 names sharing this prefix, from 2131296459 here through
         * exo_track_selection_view at 2131296479, ordered purely by spelling.
         */
        public static final int exo_artwork = 2131296459;
        public static final int exo_buffering = 2131296460;
        public static final int exo_content_frame = 2131296461;
        public static final int exo_controller = 2131296462;
        public static final int exo_controller_placeholder = 2131296463;
        public static final int exo_duration = 2131296464;
        public static final int exo_error_message = 2131296465;
        public static final int exo_ffwd = 2131296466;
        public static final int exo_next = 2131296467;
        public static final int exo_overlay = 2131296468;
        public static final int exo_pause = 2131296469;
        public static final int exo_play = 2131296470;
        public static final int exo_position = 2131296471;
        public static final int exo_prev = 2131296472;
        public static final int exo_progress = 2131296473;
        public static final int exo_repeat_toggle = 2131296474;
        public static final int exo_rew = 2131296475;
        public static final int exo_shuffle = 2131296476;
        public static final int exo_shutter = 2131296477;
        public static final int exo_subtitles = 2131296478;
        public static final int exo_track_selection_view = 2131296479;
        public static final int expand_activities_button = 2131296480;
        public static final int expanded_image = 2131296481;
        public static final int expanded_menu = 2131296482;
        /**
         * Eight of the nine names starting with fab are blank finals covering 2131296483 to
         * 2131296491. fab_main at 2131296485 is the only one initialised at its declaration, so it
         * is the only one of the group that callers inline or can use as a case label.
         */
        public static final int fab;
        public static final int fab_downvote;
        public static final int fab_main = 2131296485;
        public static final int fab_menu;
        public static final int fab_more;
        public static final int fab_new_post;
        public static final int fab_save;
        public static final int fab_subscription;
        public static final int fab_upvote;
        public static final int fade = 2131296492;
        public static final int fade_in = 2131296493;
        public static final int fade_in_out = 2131296494;
        public static final int fade_out = 2131296495;
        public static final int fill = 2131296496;
        public static final int fill_horizontal = 2131296497;
        public static final int fill_parent = 2131296498;
        public static final int fill_vertical = 2131296499;
        public static final int filled = 2131296500;
        /**
         * The seven filter_ names hold 2131296501 to 2131296507 in letter order, so comparing two
         * of these numbers only tells which name sorts first; for example, filter_day is
         * 2131296503 and filter_hour is 2131296504.
         */
        public static final int filter_all_time = 2131296501;
        public static final int filter_chip = 2131296502;
        public static final int filter_day = 2131296503;
        public static final int filter_hour = 2131296504;
        public static final int filter_month = 2131296505;
        public static final int filter_week = 2131296506;
        public static final int filter_year = 2131296507;
        public static final int fit = 2131296508;
        public static final int fitToContents = 2131296509;
        public static final int fixed = 2131296510;
        public static final int fixed_height = 2131296511;
        public static final int fixed_width = 2131296512;
        public static final int flip = 2131296513;
        public static final int forever = 2131296514;
        public static final int forward_button = 2131296515;
        public static final int fragment_drawer = 2131296516;
        public static final int frameLayout = 2131296517;
        public static final int gallery_pager = 2131296518;
        public static final int gallery_selected_image = 2131296519;
        public static final int ghost_view = 2131296520;
        public static final int gone = 2131296521;
        public static final int group_divider = 2131296522;
        public static final int group_indicator = 2131296523;
        public static final int group_layouttransition_backup = 2131296524;
        public static final int groups = 2131296525;
        /**
         * guideline takes 2131296526, and guideline2 to guideline4 follow at 2131296527 to
         * 2131296529, before guideline_horizontal_half at 2131296530, because digits rank below
         * the underscore.
         */
        public static final int guideline = 2131296526;
        public static final int guideline2 = 2131296527;
        public static final int guideline3 = 2131296528;
        public static final int guideline4 = 2131296529;
        public static final int guideline_horizontal_half = 2131296530;
        public static final int hidden_comments_count_textview = 2131296531;
        public static final int hideable = 2131296532;
        /**
         * Set to 2131296533 in the static block, between the constants hideable at 2131296532 and
         * home at 2131296534.
         */
        public static final int history_list;
        public static final int home = 2131296534;
        public static final int homeAsUp = 2131296535;
        public static final int horizontal = 2131296536;
        public static final int hoursAgoPosted = 2131296537;
        public static final int ic_copy = 2131296538;
        public static final int ic_karma = 2131296539;
        public static final int ic_open_in_browser = 2131296540;
        public static final int ic_replies = 2131296541;
        public static final int ic_share = 2131296542;
        public static final int ic_subscribe = 2131296543;
        public static final int ic_view_subreddit = 2131296544;
        public static final int ic_view_user_profile = 2131296545;
        public static final int icon = 2131296546;
        public static final int icon_group = 2131296547;
        public static final int icon_only = 2131296548;
        public static final int icon_right = 2131296549;
        public static final int ifRoom = 2131296550;
        public static final int image = 2131296551;
        public static final int imagePager = 2131296552;
        /**
         * imageView, imageView2 and imageView3 take 2131296553 to 2131296555, ahead of
         * image_content_frame at 2131296556 because capital V ranks below the underscore;
         * imagePager at 2131296552 comes earlier still, since P ranks below V.
         */
        public static final int imageView = 2131296553;
        public static final int imageView2 = 2131296554;
        public static final int imageView3 = 2131296555;
        public static final int image_content_frame = 2131296556;
        public static final int image_quick_view = 2131296557;
        public static final int image_quick_view_container = 2131296558;
        public static final int image_quick_view_progress = 2131296559;
        public static final int imgur_album_grid = 2131296560;
        public static final int info = 2131296561;
        public static final int initializing_progress_bar = 2131296562;
        public static final int input_layout_subreddit = 2131296563;
        public static final int input_layout_username = 2131296564;
        public static final int input_subreddit_name = 2131296565;
        public static final int invisible = 2131296566;
        public static final int italic = 2131296567;
        public static final int italics_button = 2131296568;
        public static final int item_touch_helper_previous_elevation = 2131296569;
        public static final int jumpToEnd = 2131296570;
        public static final int jumpToStart = 2131296571;
        public static final int karma_comments = 2131296572;
        public static final int karma_container = 2131296573;
        public static final int karma_posts = 2131296574;
        public static final int labeled = 2131296575;
        public static final int largeLabel = 2131296576;
        /**
         * large_image at 2131296577 and large_image_frame at 2131296578 are both set in the static
         * block. The shorter name comes first because a string that is a prefix of another sorts
         * before it.
         */
        public static final int large_image;
        public static final int large_image_frame;
        public static final int left = 2131296579;
        public static final int left_drawer = 2131296580;
        public static final int light = 2131296581;
        public static final int line1 = 2131296582;
        public static final int line3 = 2131296583;
        public static final int linear = 2131296584;
        public static final int linearLayout = 2131296585;
        public static final int linearLayout2 = 2131296586;
        public static final int link = 2131296587;
        public static final int link_button = 2131296588;
        public static final int link_card = 2131296589;
        public static final int link_post_button = 2131296590;
        public static final int link_post_form = 2131296591;
        /**
         * Set to 2131296592 by the static block. As a prefix, list comes before listMode at
         * 2131296593, and listMode precedes list_header_title because M ranks below the
         * underscore.
         */
        public static final int list;
        public static final int listMode = 2131296593;
        public static final int list_header_title = 2131296594;
        public static final int list_item = 2131296595;
        public static final int list_subreddits;
        /**
         * loading_spinner at 2131296597 is a blank final sitting next to the constant
         * login_buttons at 2131296598. The two kinds interleave freely, so whether a field is
         * inlined cannot be told from its value or position, only from whether its declaration
         * carries an initializer.
         */
        public static final int loading_spinner;
        public static final int login_buttons = 2131296598;
        public static final int login_progress = 2131296599;
        public static final int login_progress_spinner = 2131296600;
        /**
         * Receives 2131296601 in the static block. mail_fab, also blank, takes 2131296602, and
         * then the constant main resumes at 2131296603.
         */
        public static final int login_web_view;
        public static final int mail_fab;
        public static final int main = 2131296603;
        public static final int main_collapsing = 2131296604;
        public static final int main_content = 2131296605;
        public static final int main_coordinator_layout = 2131296606;
        public static final int main_layout = 2131296607;
        public static final int main_menu = 2131296608;
        public static final int manage_subreddit_icon = 2131296609;
        public static final int masked = 2131296610;
        public static final int materialup_appbar = 2131296611;
        public static final int materialup_profile_backdrop = 2131296612;
        public static final int materialup_profile_image = 2131296613;
        public static final int materialup_tabs = 2131296614;
        public static final int materialup_title_container = 2131296615;
        public static final int materialup_toolbar = 2131296616;
        public static final int materialup_viewpager = 2131296617;
        public static final int media_actions = 2131296618;
        public static final int message = 2131296619;
        public static final int message_body = 2131296620;
        public static final int message_left = 2131296621;
        /**
         * The static block sets it to 2131296622, one above message_left and one below middle.
         * messages_ sorts after message_ because s (115) outranks the underscore (95).
         */
        public static final int messages_list;
        public static final int middle = 2131296623;
        public static final int mini = 2131296624;
        public static final int mode_in = 2131296625;
        public static final int mode_out = 2131296626;
        public static final int mtrl_card_checked_layer_id = 2131296627;
        public static final int mtrl_child_content_container = 2131296628;
        public static final int mtrl_internal_children_alpha_tag = 2131296629;
        public static final int multiply = 2131296630;
        public static final int name = 2131296631;
        public static final int navdrawer_child = 2131296632;
        public static final int navdrawer_cover_image = 2131296633;
        public static final int navdrawer_group = 2131296634;
        public static final int navigation_header_container = 2131296635;
        public static final int never = 2131296636;
        public static final int noScroll = 2131296637;
        public static final int none = 2131296638;
        public static final int normal = 2131296639;
        public static final int notification_background = 2131296640;
        public static final int notification_main_column = 2131296641;
        public static final int notification_main_column_container = 2131296642;
        public static final int nsfwTag = 2131296643;
        public static final int numComments = 2131296644;
        public static final int num_comments = 2131296645;
        public static final int number_list_button = 2131296646;
        public static final int oauth_portal = 2131296647;
        public static final int off = 2131296648;
        public static final int on = 2131296649;
        /**
         * onAttachStateChangeListener and onDateChanged come before one because, after the shared
         * on, capital A and D rank below lowercase e.
         */
        public static final int onAttachStateChangeListener = 2131296650;
        public static final int onDateChanged = 2131296651;
        public static final int one = 2131296652;
        public static final int open_external_button = 2131296653;
        public static final int option_copy_link = 2131296654;
        public static final int option_open_in_browser = 2131296655;
        public static final int option_share_link = 2131296656;
        public static final int option_view_subreddit = 2131296657;
        public static final int option_view_user_profile = 2131296658;
        public static final int outline = 2131296659;
        public static final int overlay_layout_params_backup = 2131296660;
        public static final int overlay_view = 2131296661;
        public static final int packed = 2131296662;
        public static final int pager = 2131296663;
        public static final int parallax = 2131296664;
        public static final int parent = 2131296665;
        public static final int parentMatrix = 2131296666;
        public static final int parentPanel = 2131296667;
        public static final int parentRelative = 2131296668;
        public static final int parent_comment_scroll_view = 2131296669;
        public static final int parent_comment_wrapper = 2131296670;
        public static final int parent_matrix = 2131296671;
        public static final int password = 2131296672;
        public static final int password_toggle = 2131296673;
        public static final int path = 2131296674;
        public static final int pathRelative = 2131296675;
        public static final int peekHeight = 2131296676;
        public static final int percent = 2131296677;
        public static final int pin = 2131296678;
        /**
         * 2131296679 from the static block, between pin at 2131296678 and position at 2131296680.
         */
        public static final int player_view;
        public static final int position = 2131296680;
        public static final int post_options_menu = 2131296681;
        public static final int post_save = 2131296682;
        public static final int post_thumbnail = 2131296683;
        public static final int post_title = 2131296684;
        public static final int post_type = 2131296685;
        /**
         * Set to 2131296686 in the static block, after post_type at 2131296685: once the shared
         * post is passed, the underscore (95) ranks below s (115), so every post_ name precedes
         * posts_list.
         */
        public static final int posts_list;
        public static final int preview_wrapper = 2131296687;
        public static final int profile_image = 2131296688;
        public static final int progress = 2131296689;
        public static final int progressBar = 2131296690;
        public static final int progress_circular = 2131296691;
        public static final int progress_horizontal = 2131296692;
        public static final int progress_indicator = 2131296693;
        public static final int public_contributions = 2131296694;
        public static final int quick_comment_pager = 2131296695;
        public static final int quick_reply_text = 2131296696;
        public static final int quickview_frame = 2131296697;
        public static final int quotes_button = 2131296698;
        public static final int radio = 2131296699;
        /**
         * The radio_ names run from 2131296700 here to radio_top at 2131296706, with
         * radio_group_filter and radio_group_sort between them in letter order; plain radio at
         * 2131296699 comes first as a prefix of them all.
         */
        public static final int radio_controversial = 2131296700;
        public static final int radio_group_filter = 2131296701;
        public static final int radio_group_sort = 2131296702;
        public static final int radio_hot = 2131296703;
        public static final int radio_new = 2131296704;
        public static final int radio_rising = 2131296705;
        public static final int radio_top = 2131296706;
        public static final int ratio = 2131296707;
        public static final int read = 2131296708;
        public static final int readIndicator = 2131296709;
        public static final int rectangles = 2131296710;
        public static final int recycler_messages = 2131296711;
        /**
         * Set to 2131296712 by the static block, one above recycler_messages, because the
         * underscore (95) ranks below v (118).
         */
        public static final int recyclerview_comments;
        public static final int reddit_post_textLayout = 2131296713;
        public static final int relativeLayout = 2131296714;
        public static final int reply_bar = 2131296715;
        public static final int reveal = 2131296716;
        public static final int reveal_background = 2131296717;
        public static final int reverseSawtooth = 2131296718;
        public static final int right = 2131296719;
        public static final int right_icon = 2131296720;
        public static final int right_side = 2131296721;
        public static final int rounded = 2131296722;
        public static final int runningTransitions = 2131296723;
        public static final int save_image_matrix = 2131296724;
        public static final int save_non_transition_alpha = 2131296725;
        public static final int save_scale_type = 2131296726;
        public static final int sawtooth = 2131296727;
        public static final int scale = 2131296728;
        public static final int scene_layoutid_cache = 2131296729;
        public static final int score = 2131296730;
        public static final int screen = 2131296731;
        public static final int scroll = 2131296732;
        public static final int scrollIndicatorDown = 2131296733;
        public static final int scrollIndicatorUp = 2131296734;
        public static final int scrollView = 2131296735;
        public static final int scroll_view = 2131296736;
        public static final int scrollable = 2131296737;
        public static final int search_badge = 2131296738;
        public static final int search_bar = 2131296739;
        public static final int search_button = 2131296740;
        public static final int search_close_btn = 2131296741;
        public static final int search_edit_frame = 2131296742;
        public static final int search_go_btn = 2131296743;
        public static final int search_mag_icon = 2131296744;
        public static final int search_pager = 2131296745;
        public static final int search_plate = 2131296746;
        public static final int search_src_text = 2131296747;
        public static final int search_voice_btn = 2131296748;
        public static final int second_view = 2131296749;
        public static final int section_label = 2131296750;
        public static final int select_dialog_listview = 2131296751;
        public static final int selected = 2131296752;
        public static final int sequential = 2131296753;
        public static final int shortcut = 2131296754;
        public static final int showCustom = 2131296755;
        public static final int showHome = 2131296756;
        public static final int showTitle = 2131296757;
        public static final int sin = 2131296758;
        public static final int skipCollapsed = 2131296759;
        public static final int slide = 2131296760;
        public static final int smallLabel = 2131296761;
        public static final int snackbar_action = 2131296762;
        public static final int snackbar_text = 2131296763;
        public static final int snap = 2131296764;
        public static final int snapMargins = 2131296765;
        public static final int spacer = 2131296766;
        public static final int spherical_view = 2131296767;
        public static final int spline = 2131296768;
        public static final int split_action_bar = 2131296769;
        public static final int spread = 2131296770;
        public static final int spread_inside = 2131296771;
        public static final int square = 2131296772;
        public static final int src_atop = 2131296773;
        public static final int src_in = 2131296774;
        public static final int src_over = 2131296775;
        public static final int standard = 2131296776;
        public static final int start = 2131296777;
        public static final int startHorizontal = 2131296778;
        public static final int startVertical = 2131296779;
        public static final int status_bar_latest_event_content = 2131296780;
        public static final int stretch = 2131296781;
        public static final int strikethrough_button = 2131296782;
        public static final int subject = 2131296783;
        public static final int submenuarrow = 2131296784;
        public static final int submission_subreddit = 2131296785;
        public static final int submission_subtitle = 2131296786;
        public static final int submission_title = 2131296787;
        public static final int submit_area = 2131296788;
        public static final int subreddit = 2131296789;
        public static final int subreddit_diaplay_name = 2131296790;
        public static final int subreddit_display_name = 2131296791;
        public static final int subreddit_name = 2131296792;
        public static final int subscriber_count = 2131296793;
        public static final int subscribers = 2131296794;
        public static final int subtitle_card = 2131296795;
        public static final int subtitle_wrapper = 2131296796;
        public static final int summary_subject = 2131296797;
        public static final int summary_username = 2131296798;
        public static final int superscript_button = 2131296799;
        public static final int surface_view = 2131296800;
        /**
         * swipe_refresh_container and swipe_refresh_layout get 2131296801 and 2131296802 in the
         * static block, directly before the constant swipe_view at 2131296803.
         */
        public static final int swipe_refresh_container;
        public static final int swipe_refresh_layout;
        public static final int swipe_view = 2131296803;
        public static final int swipe_view_back = 2131296804;
        public static final int swipe_view_front = 2131296805;
        public static final int tabMode = 2131296806;
        public static final int tabs = 2131296807;
        public static final int tag_accessibility_actions = 2131296808;
        public static final int tag_accessibility_clickable_spans = 2131296809;
        public static final int tag_accessibility_heading = 2131296810;
        public static final int tag_accessibility_pane_title = 2131296811;
        public static final int tag_screen_reader_focusable = 2131296812;
        public static final int tag_transition_group = 2131296813;
        public static final int tag_unhandled_key_event_manager = 2131296814;
        public static final int tag_unhandled_key_listeners = 2131296815;
        public static final int text = 2131296816;
        public static final int text2 = 2131296817;
        public static final int textSpacerNoButtons = 2131296818;
        public static final int textSpacerNoTitle = 2131296819;
        public static final int textStart = 2131296820;
        /**
         * textView to textView6 take 2131296821 to 2131296826. With single-digit suffixes, text
         * order matches numeric order, unlike the accessibility_custom_action_ run, where it
         * breaks once a suffix reaches two digits.
         */
        public static final int textView = 2131296821;
        public static final int textView2 = 2131296822;
        public static final int textView3 = 2131296823;
        public static final int textView4 = 2131296824;
        public static final int textView5 = 2131296825;
        public static final int textView6 = 2131296826;
        public static final int textWatcher = 2131296827;
        public static final int text_input_end_icon = 2131296828;
        public static final int text_post_button = 2131296829;
        public static final int text_post_form = 2131296830;
        public static final int textinput_counter = 2131296831;
        public static final int textinput_error = 2131296832;
        public static final int textinput_helper_text = 2131296833;
        public static final int texture_view = 2131296834;
        /**
         * The 13 names with this prefix hold 2131296835 to 2131296847: theme_changer first, then
         * four each for dark, default and oled, each group ordered as the bare name, _contrast,
         * _primary and _soncondary.
         */
        public static final int theme_changer = 2131296835;
        public static final int theme_dark = 2131296836;
        public static final int theme_dark_contrast = 2131296837;
        public static final int theme_dark_primary = 2131296838;
        public static final int theme_dark_soncondary = 2131296839;
        public static final int theme_default = 2131296840;
        public static final int theme_default_contrast = 2131296841;
        public static final int theme_default_primary = 2131296842;
        public static final int theme_default_soncondary = 2131296843;
        public static final int theme_oled = 2131296844;
        public static final int theme_oled_contrast = 2131296845;
        public static final int theme_oled_primary = 2131296846;
        public static final int theme_oled_soncondary = 2131296847;
        public static final int time = 2131296848;
        public static final int timeAgoPosted = 2131296849;
        public static final int time_posted = 2131296850;
        public static final int timestamp = 2131296851;
        public static final int title = 2131296852;
        public static final int titleDividerNoCustom = 2131296853;
        public static final int title_template = 2131296854;
        public static final int together = 2131296855;
        public static final int toggle = 2131296856;
        public static final int toolbar = 2131296857;
        public static final int toolbar_action_is_friend = 2131296858;
        public static final int toolbar_action_is_gold = 2131296859;
        public static final int toolbar_action_is_mod = 2131296860;
        public static final int toolbar_action_search = 2131296861;
        public static final int toolbar_action_sort = 2131296862;
        public static final int toolbar_action_subreddit = 2131296863;
        /**
         * toolbar_actionbar at 2131296864 comes after the six toolbar_action_ names because the
         * underscore (95) ranks below b (98). toolbar_image follows at 2131296865, and both are
         * set in the static block.
         */
        public static final int toolbar_actionbar;
        public static final int toolbar_image;
        public static final int toolbar_title = 2131296866;
        public static final int top = 2131296867;
        public static final int topPanel = 2131296868;
        public static final int touch_outside = 2131296869;
        /**
         * The six camelCase transition names, 2131296870 to 2131296875, all precede the five
         * underscored ones, 2131296876 to 2131296880. As a result, transitionPosition at
         * 2131296872 and transition_position at 2131296878 sit six apart despite their similar
         * spelling.
         */
        public static final int transitionAlpha = 2131296870;
        public static final int transitionName = 2131296871;
        public static final int transitionPosition = 2131296872;
        public static final int transitionToEnd = 2131296873;
        public static final int transitionToStart = 2131296874;
        public static final int transitionTransform = 2131296875;
        public static final int transition_current_scene = 2131296876;
        public static final int transition_layout_save = 2131296877;
        public static final int transition_position = 2131296878;
        public static final int transition_scene_layoutid_cache = 2131296879;
        public static final int transition_transform = 2131296880;
        public static final int triangle = 2131296881;
        public static final int txtDate = 2131296882;
        public static final int txtMessage = 2131296883;
        public static final int txtSender = 2131296884;
        public static final int unchecked = 2131296885;
        public static final int uniform = 2131296886;
        public static final int unlabeled = 2131296887;
        public static final int up = 2131296888;
        public static final int upvote = 2131296889;
        public static final int url = 2131296890;
        public static final int useLogo = 2131296891;
        public static final int user_info = 2131296892;
        public static final int user_is_friend = 2131296893;
        public static final int user_is_gold = 2131296894;
        public static final int user_is_mod = 2131296895;
        public static final int user_name = 2131296896;
        public static final int username = 2131296897;
        public static final int vertical = 2131296898;
        /**
         * Last blank final in declaration order, at 2131296899, between vertical and view2; vid
         * sorts before vie because d ranks below e.
         */
        public static final int videoView;
        public static final int view2 = 2131296900;
        public static final int viewPager = 2131296901;
        public static final int view_offset_helper = 2131296902;
        public static final int view_parent = 2131296903;
        public static final int view_subreddit_title = 2131296904;
        public static final int view_user_profile_title = 2131296905;
        public static final int visible = 2131296906;
        public static final int votes = 2131296907;
        public static final int web_view = 2131296908;
        public static final int when_playing = 2131296909;
        public static final int wide = 2131296910;
        public static final int withText = 2131296911;
        public static final int wrap = 2131296912;
        public static final int wrap_content = 2131296913;
        public static final int youtubeVideoContainer = 2131296914;
        public static final int youtubeVideoPostComments = 2131296915;
        /**
         * Highest value, 2131296916. A name sorting after zoom would keep the run gapless at
         * 2131296917 without changing any existing value, unlike an insertion earlier in the list.
         */
        public static final int zoom = 2131296916;

        static {
            // Runs once during initialization of Ids and must assign each of the 33 blank finals
            // exactly once; the compiler rejects a missing or repeated assignment to a static
            // final. No assignment here reads another field, so their order does not affect the
            // results.
            action_button = 2131296324;
            action_description = 2131296327;
            appBarLayout = 2131296345;
            collapsing_toolbar = 2131296400;
            commentFab = 2131296403;
            coordinatorLayout = 2131296418;
            coordinator_layout = 2131296419;
            draggableView = 2131296450;
            // fab through fab_upvote receive 2131296483 to 2131296491 in order, skipping
            // 2131296485, which fab_main already holds through its own declaration.
            fab = 2131296483;
            fab_downvote = 2131296484;
            fab_menu = 2131296486;
            fab_more = 2131296487;
            fab_new_post = 2131296488;
            fab_save = 2131296489;
            fab_subscription = 2131296490;
            fab_upvote = 2131296491;
            history_list = 2131296533;
            large_image = 2131296577;
            large_image_frame = 2131296578;
            // list takes 2131296592 and list_subreddits takes 2131296596; the three values between
            // them belong to constants declared with initializers, which is why these two are not
            // adjacent.
            list = 2131296592;
            list_subreddits = 2131296596;
            loading_spinner = 2131296597;
            login_web_view = 2131296601;
            mail_fab = 2131296602;
            messages_list = 2131296622;
            player_view = 2131296679;
            posts_list = 2131296686;
            recyclerview_comments = 2131296712;
            // The two swipe_refresh_ fields take adjacent values because no constant sorts between
            // them, whereas the toolbar pair below lands at 2131296864 and 2131296865 after the
            // constants that come before it.
            swipe_refresh_container = 2131296801;
            swipe_refresh_layout = 2131296802;
            toolbar_actionbar = 2131296864;
            toolbar_image = 2131296865;
            // The final assignment fills the last open slot, so after this block completes, the
            // 661 fields cover 2131296256 to 2131296916 with no value missing or shared.
            videoView = 2131296899;
        }
    }
}
