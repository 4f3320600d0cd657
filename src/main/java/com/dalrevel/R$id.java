/*
 * Defines a flat table of named int identifiers and nothing else. There are no methods, no mutable
 * state and no call order to respect, because every member is a static final constant and the
 * class cannot be instantiated. The values start at 0x7f0a0000 and go up by exactly one from each
 * field to the next, so a field's value is the base plus its position in the list. That position
 * follows a plain character-code sort of the names, which puts every name opening with a capital
 * letter ahead of all names opening with a lowercase one. Callers read the fields directly and
 * compare them with ==.
 */
package com.dalrevel;

/**
 * Marked final and given a private constructor, so it can be neither subclassed nor instantiated,
 * and all access goes through the static fields. Each field is a constant variable under Java's
 * rules, so a class that names one has the literal compiled into it. A value changed here
 * therefore takes effect in that class only after it is recompiled as well. The same rule lets
 * these names serve as case labels in a switch, and since no two fields share a value, such a
 * switch cannot hit a duplicate label.
 */
public final class R$id {
  /**
   * First entry and the base of the whole sequence: 0x7f0a0000 is 2131361792 in decimal. A field's
   * zero-based position is its value minus this base, which is just its low sixteen bits; for
   * example 0x7f0a0113 minus the base is 0x113, so that field is number 275. The top bit is clear,
   * so every value in the class is a positive int and none can equal 0 or -1 if a caller uses
   * those to mean no id.
   */
  public static final int AFRIKAANS = 0x7f0a0000;

  /**
   * ALT comes second because 'L' follows 'F' in character code, which puts it at 0x7f0a0001. Any
   * two fields here can be ordered the same way: compare the names one character at a time until
   * they differ, and the lower character code gets the lower value.
   */
  public static final int ALT = 0x7f0a0001;

  public static final int ARABIC = 0x7f0a0002;

  public static final int BENGALI = 0x7f0a0003;

  /**
   * BOTTOM_END precedes BOTTOM_START because the first difference is 'E' against 'S', giving
   * 0x7f0a0004 and 0x7f0a0005. The same two words reappear as TOP_END and TOP_START at 0x7f0a0043
   * and 0x7f0a0044, and the two pairs share no arithmetic link beyond where their names fall in
   * the sort.
   */
  public static final int BOTTOM_END = 0x7f0a0004;

  public static final int BOTTOM_START = 0x7f0a0005;

  /**
   * CENTER and the lowercase center further down are separate fields with separate values,
   * 0x7f0a0006 and 0x7f0a0113, which lie 269 apart. Java names are case-sensitive, so code that
   * passes one where the other is compared against gets an unequal result rather than a compile
   * error.
   */
  public static final int CENTER = 0x7f0a0006;

  public static final int CHINESE_SIMPLIFIED = 0x7f0a0007;

  public static final int CHINESE_TRADITIONAL = 0x7f0a0008;

  /**
   * CTRL lands after both CHINESE_ names because its second character 'T' is greater than the 'H'
   * they share; the sort weighs each character position in turn and never treats the words as
   * wholes.
   */
  public static final int CTRL = 0x7f0a0009;

  public static final int CZECH = 0x7f0a000a;

  public static final int DANISH = 0x7f0a000b;

  public static final int DUTCH = 0x7f0a000c;

  public static final int ENGLISH = 0x7f0a000d;

  public static final int FARSI = 0x7f0a000e;

  /**
   * FIXED_LINE sorts directly before FIXED_LINE_OR_MOBILE because a name that is a prefix of
   * another comes first. Their values, 0x7f0a000f and 0x7f0a0010, differ by one; the change from f
   * to 10 in the low digits is ordinary hex counting, not a gap in the sequence.
   */
  public static final int FIXED_LINE = 0x7f0a000f;

  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0010;

  public static final int FRENCH = 0x7f0a0011;

  public static final int FUNCTION = 0x7f0a0012;

  public static final int GERMAN = 0x7f0a0013;

  public static final int GREEK = 0x7f0a0014;

  public static final int GUJARATI = 0x7f0a0015;

  public static final int HEBREW = 0x7f0a0016;

  public static final int HINDI = 0x7f0a0017;

  public static final int INDONESIA = 0x7f0a0018;

  public static final int ITALIAN = 0x7f0a0019;

  public static final int JAPANESE = 0x7f0a001a;

  public static final int KOREAN = 0x7f0a001b;

  /**
   * LEFT at 0x7f0a001c is a different field from left at 0x7f0a0382; the two are 870 apart, and
   * nothing in this class maps one onto the other, so code that must treat them alike has to name
   * both.
   */
  public static final int LEFT = 0x7f0a001c;

  /**
   * The five names that open with LOCALE_ occupy 0x7f0a001d through 0x7f0a0021 in a row.
   * LOCALE_NETWORK comes before LOCALE_NETWORK_SIM as its prefix, and LOCALE_ONLY falls between
   * the NETWORK and SIM names because 'O' sits between 'N' and 'S'.
   */
  public static final int LOCALE_NETWORK = 0x7f0a001d;

  public static final int LOCALE_NETWORK_SIM = 0x7f0a001e;

  public static final int LOCALE_ONLY = 0x7f0a001f;

  public static final int LOCALE_SIM = 0x7f0a0020;

  public static final int LOCALE_SIM_NETWORK = 0x7f0a0021;

  public static final int META = 0x7f0a0022;

  public static final int MOBILE = 0x7f0a0023;

  /**
   * The NETWORK_ group, 0x7f0a0024 to 0x7f0a0028, combines the same words as the LOCALE_ and SIM_
   * groups in other orders. Each ordering is its own field: NETWORK_SIM is 0x7f0a0027 while
   * SIM_NETWORK is 0x7f0a003b, so the two must never be treated as interchangeable.
   */
  public static final int NETWORK_LOCALE = 0x7f0a0024;

  public static final int NETWORK_LOCALE_SIM = 0x7f0a0025;

  public static final int NETWORK_ONLY = 0x7f0a0026;

  public static final int NETWORK_SIM = 0x7f0a0027;

  public static final int NETWORK_SIM_LOCALE = 0x7f0a0028;

  public static final int NO_DEBUG = 0x7f0a0029;

  /**
   * OffersTabs opens with a capital, so it sorts inside the leading block of capitalised names
   * even though the rest of it is lowercase. It lands at 0x7f0a002a, just after NO_DEBUG since 'N'
   * precedes 'O', and before OrdersTabs, where 'f' precedes 'r'.
   */
  public static final int OffersTabs = 0x7f0a002a;

  public static final int OrdersTabs = 0x7f0a002b;

  public static final int PAGER = 0x7f0a002c;

  /**
   * PERSONAL_NUMBER, POLISH, PORTUGUESE, PREMIUM_RATE and PUNJABI take 0x7f0a002d to 0x7f0a0031 in
   * that order, decided only by their second letters 'E', 'O', 'O', 'R', 'U'. Names of unrelated
   * kinds interleave freely, so a set of related names need not occupy one contiguous range of
   * values.
   */
  public static final int PERSONAL_NUMBER = 0x7f0a002d;

  public static final int POLISH = 0x7f0a002e;

  public static final int PORTUGUESE = 0x7f0a002f;

  public static final int PREMIUM_RATE = 0x7f0a0030;

  public static final int PUNJABI = 0x7f0a0031;

  /**
   * RIGHT (0x7f0a0032) and right (0x7f0a04c3) are another pair that differ only in case; 0x4c3
   * minus 0x32 is 1169, so a range check written around one of them will not cover the other.
   */
  public static final int RIGHT = 0x7f0a0032;

  public static final int RUSSIAN = 0x7f0a0033;

  public static final int SHARED_COST = 0x7f0a0034;

  public static final int SHIFT = 0x7f0a0035;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 0x7f0a0036 to 0x7f0a0038. SHOW_PATH precedes
   * SHOW_PROGRESS because, after the shared 'SHOW_P', the 'A' of PATH ranks below the 'R' of
   * PROGRESS; SHIFT sits just before them since 'I' ranks below 'O'.
   */
  public static final int SHOW_ALL = 0x7f0a0036;

  public static final int SHOW_PATH = 0x7f0a0037;

  public static final int SHOW_PROGRESS = 0x7f0a0038;

  /**
   * The SIM_ names run from 0x7f0a0039 to 0x7f0a003d. SIM_LOCALE_NETWORK follows SIM_LOCALE as its
   * extension, and SIM_ONLY closes the group because 'O' is the highest of the letters that come
   * after SIM_ in these names.
   */
  public static final int SIM_LOCALE = 0x7f0a0039;

  public static final int SIM_LOCALE_NETWORK = 0x7f0a003a;

  public static final int SIM_NETWORK = 0x7f0a003b;

  public static final int SIM_NETWORK_LOCALE = 0x7f0a003c;

  public static final int SIM_ONLY = 0x7f0a003d;

  public static final int SLOVAK = 0x7f0a003e;

  public static final int SPANISH = 0x7f0a003f;

  public static final int SWEDISH = 0x7f0a0040;

  public static final int SYM = 0x7f0a0041;

  public static final int TOLL_FREE = 0x7f0a0042;

  public static final int TOP_END = 0x7f0a0043;

  public static final int TOP_START = 0x7f0a0044;

  public static final int TURKISH = 0x7f0a0045;

  public static final int UAN = 0x7f0a0046;

  public static final int UKRAINIAN = 0x7f0a0047;

  /**
   * UNKNOWN at 0x7f0a0048 and unknown at 0x7f0a074a are distinct constants 1794 apart; a check
   * against one of them never matches the other.
   */
  public static final int UNKNOWN = 0x7f0a0048;

  public static final int UZBEK = 0x7f0a0049;

  public static final int VIETNAMESE = 0x7f0a004a;

  public static final int VOICEMAIL = 0x7f0a004b;

  /**
   * VOIP at 0x7f0a004c is position 76 and the last name that starts with a capital letter, so the
   * capitalised block holds 77 fields, positions 0 through 76.
   */
  public static final int VOIP = 0x7f0a004c;

  /**
   * accelerate at 0x7f0a004d opens the lowercase block. Every lowercase letter has a higher
   * character code than every capital, so no lowercase-led name can sort before VOIP, whatever
   * letters follow.
   */
  public static final int accelerate = 0x7f0a004d;

  /**
   * accessibility_action_clickable_span precedes the numbered accessibility_custom_action_ series
   * because at the first point of difference the 'a' of action ranks below the 'c' of custom.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a004e;

  /**
   * Opens a run of 32 numbered fields from 0x7f0a004f to 0x7f0a006e. The numeric suffixes are
   * sorted as text, not as numbers, so the value for suffix n cannot be found by adding n to this
   * field's value.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a004f;

  public static final int accessibility_custom_action_1 = 0x7f0a0050;

  /**
   * The suffix 10 directly follows 1 because the text '1' is a prefix of '10'. Its value
   * 0x7f0a0051 is only two above the _0 entry, and suffixes 11 through 19 fill the next nine slots
   * before suffix 2 appears.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0051;

  public static final int accessibility_custom_action_11 = 0x7f0a0052;

  public static final int accessibility_custom_action_12 = 0x7f0a0053;

  public static final int accessibility_custom_action_13 = 0x7f0a0054;

  public static final int accessibility_custom_action_14 = 0x7f0a0055;

  public static final int accessibility_custom_action_15 = 0x7f0a0056;

  public static final int accessibility_custom_action_16 = 0x7f0a0057;

  public static final int accessibility_custom_action_17 = 0x7f0a0058;

  public static final int accessibility_custom_action_18 = 0x7f0a0059;

  public static final int accessibility_custom_action_19 = 0x7f0a005a;

  /**
   * Value 0x7f0a005b. Worked through: the _0 entry is 0x7f0a004f, and adding 2 gives 0x7f0a0051,
   * which is the _10 entry, not this one. Code that picks these fields by number has to name each
   * one or keep its own table from number to field.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a005b;

  public static final int accessibility_custom_action_20 = 0x7f0a005c;

  public static final int accessibility_custom_action_21 = 0x7f0a005d;

  public static final int accessibility_custom_action_22 = 0x7f0a005e;

  public static final int accessibility_custom_action_23 = 0x7f0a005f;

  public static final int accessibility_custom_action_24 = 0x7f0a0060;

  public static final int accessibility_custom_action_25 = 0x7f0a0061;

  public static final int accessibility_custom_action_26 = 0x7f0a0062;

  public static final int accessibility_custom_action_27 = 0x7f0a0063;

  public static final int accessibility_custom_action_28 = 0x7f0a0064;

  public static final int accessibility_custom_action_29 = 0x7f0a0065;

  public static final int accessibility_custom_action_3 = 0x7f0a0066;

  /**
   * The _30 and _31 entries come right after _3 (0x7f0a0066), taking 0x7f0a0067 and 0x7f0a0068,
   * and _4 resumes at 0x7f0a0069. Only from _4 through _9 do consecutive suffix numbers land on
   * consecutive values.
   */
  public static final int accessibility_custom_action_30 = 0x7f0a0067;

  public static final int accessibility_custom_action_31 = 0x7f0a0068;

  public static final int accessibility_custom_action_4 = 0x7f0a0069;

  public static final int accessibility_custom_action_5 = 0x7f0a006a;

  public static final int accessibility_custom_action_6 = 0x7f0a006b;

  public static final int accessibility_custom_action_7 = 0x7f0a006c;

  public static final int accessibility_custom_action_8 = 0x7f0a006d;

  /**
   * Ends the numbered run at 0x7f0a006e; 0x6e minus 0x4f is 31, which matches the 32 fields from
   * suffix 0 to suffix 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a006e;

  /**
   * action0 sorts before actionBarLayout because the digit '0' has a lower code than any letter.
   * Across this class digits rank below capitals, capitals below '_', and '_' below lowercase
   * letters.
   */
  public static final int action0 = 0x7f0a006f;

  /**
   * actionBarLayout (0x7f0a0070) sits before action_bar (0x7f0a0071) because 'B' is 0x42 and '_'
   * is 0x5f. That is why camel-case and underscore variants of similar names end up next to each
   * other in some places and far apart in others.
   */
  public static final int actionBarLayout = 0x7f0a0070;

  public static final int action_bar = 0x7f0a0071;

  public static final int action_bar_activity_content = 0x7f0a0072;

  public static final int action_bar_container = 0x7f0a0073;

  public static final int action_bar_root = 0x7f0a0074;

  public static final int action_bar_spinner = 0x7f0a0075;

  public static final int action_bar_subtitle = 0x7f0a0076;

  public static final int action_bar_title = 0x7f0a0077;

  public static final int action_container = 0x7f0a0078;

  public static final int action_context_bar = 0x7f0a0079;

  public static final int action_divider = 0x7f0a007a;

  public static final int action_image = 0x7f0a007b;

  public static final int action_menu_divider = 0x7f0a007c;

  public static final int action_menu_presenter = 0x7f0a007d;

  public static final int action_mode_bar = 0x7f0a007e;

  public static final int action_mode_bar_stub = 0x7f0a007f;

  public static final int action_mode_close_button = 0x7f0a0080;

  /**
   * action_text is followed by actions rather than by another name: after the shared 'action', '_'
   * (0x5f) ranks below 's' (0x73), so every action_ field comes before actions at 0x7f0a0082.
   */
  public static final int action_text = 0x7f0a0081;

  public static final int actions = 0x7f0a0082;

  public static final int activity_chooser_view_content = 0x7f0a0083;

  /**
   * The activity_request names form one unbroken run of fifteen fields, 0x7f0a0084 to 0x7f0a0092,
   * because no other name sorts between them; the bare activity_request comes first as a prefix of
   * all the rest.
   */
  public static final int activity_request = 0x7f0a0084;

  public static final int activity_request_appbar = 0x7f0a0085;

  public static final int activity_request_compat_toolbar_shadow = 0x7f0a0086;

  public static final int activity_request_conversation = 0x7f0a0087;

  public static final int activity_request_conversation_disabled = 0x7f0a0088;

  public static final int activity_request_loading = 0x7f0a0089;

  public static final int activity_request_message_composer = 0x7f0a008a;

  public static final int activity_request_progressbar = 0x7f0a008b;

  public static final int activity_request_recycler_view = 0x7f0a008c;

  public static final int activity_request_root = 0x7f0a008d;

  public static final int activity_request_toolbar = 0x7f0a008e;

  public static final int activity_request_toolbar_avatar_holder = 0x7f0a008f;

  public static final int activity_request_toolbar_container = 0x7f0a0090;

  public static final int activity_request_toolbar_custom_sub_title = 0x7f0a0091;

  public static final int activity_request_toolbar_custom_title = 0x7f0a0092;

  public static final int add = 0x7f0a0093;

  public static final int add_comment_button = 0x7f0a0094;

  public static final int adjust_height = 0x7f0a0095;

  public static final int adjust_width = 0x7f0a0096;

  public static final int agent_name = 0x7f0a0097;

  public static final int alertTitle = 0x7f0a0098;

  public static final int aligned = 0x7f0a0099;

  public static final int all = 0x7f0a009a;

  /**
   * always (0x7f0a009b) and never (0x7f0a0409) are purely positional values. Nothing in either
   * number encodes its word, so comparing them by size says only which name comes first
   * alphabetically.
   */
  public static final int always = 0x7f0a009b;

  public static final int amu_text = 0x7f0a009c;

  public static final int animateToEnd = 0x7f0a009d;

  public static final int animateToStart = 0x7f0a009e;

  /**
   * apActionBar and appActionBar are two separate fields, 0x7f0a009f and 0x7f0a00a0. They match on
   * 'ap', and then the capital 'A' ranks below the lowercase 'p', which is why the shorter-looking
   * name comes first.
   */
  public static final int apActionBar = 0x7f0a009f;

  public static final int appActionBar = 0x7f0a00a0;

  public static final int appCompatImageView = 0x7f0a00a1;

  public static final int appIcon = 0x7f0a00a2;

  public static final int appbar = 0x7f0a00a3;

  public static final int appbarBase = 0x7f0a00a4;

  public static final int appbarHeader = 0x7f0a00a5;

  public static final int article_attachment_row_filename_text = 0x7f0a00a6;

  public static final int article_attachment_row_filesize_text = 0x7f0a00a7;

  public static final int article_title = 0x7f0a00a8;

  public static final int article_voting_container = 0x7f0a00a9;

  public static final int asConfigured = 0x7f0a00aa;

  public static final int async = 0x7f0a00ab;

  public static final int attach_button = 0x7f0a00ac;

  public static final int attachment_document = 0x7f0a00ad;

  public static final int attachment_icon = 0x7f0a00ae;

  public static final int attachment_image_container = 0x7f0a00af;

  public static final int attachment_name = 0x7f0a00b0;

  public static final int attachment_progress = 0x7f0a00b1;

  public static final int attachment_size = 0x7f0a00b2;

  public static final int attachment_thumbnail = 0x7f0a00b3;

  public static final int attachments_indicator_bottom_border = 0x7f0a00b4;

  public static final int attachments_indicator_counter = 0x7f0a00b5;

  public static final int attachments_indicator_icon = 0x7f0a00b6;

  /**
   * auto heads a run of five: auto, autoComplete, autoCompleteToEnd, autoCompleteToStart and
   * automatic, at 0x7f0a00b7 to 0x7f0a00bb. automatic closes it because its lowercase 'm' ranks
   * above the capital 'C' of Complete.
   */
  public static final int auto = 0x7f0a00b7;

  public static final int autoComplete = 0x7f0a00b8;

  public static final int autoCompleteToEnd = 0x7f0a00b9;

  public static final int autoCompleteToStart = 0x7f0a00ba;

  public static final int automatic = 0x7f0a00bb;

  public static final int avatar_icon = 0x7f0a00bc;

  /**
   * background and backgroundImage are a prefix pair at 0x7f0a00bd and 0x7f0a00be. They are
   * separate values, and the longer name is not derived from the shorter one in any way the class
   * exposes.
   */
  public static final int background = 0x7f0a00bd;

  public static final int backgroundImage = 0x7f0a00be;

  public static final int barrier = 0x7f0a00bf;

  public static final int baseline = 0x7f0a00c0;

  public static final int beginning = 0x7f0a00c1;

  public static final int belvedere_dialog_listview = 0x7f0a00c2;

  public static final int belvedere_dialog_row_image = 0x7f0a00c3;

  public static final int belvedere_dialog_row_text = 0x7f0a00c4;

  public static final int belvedere_fam_item_documents = 0x7f0a00c5;

  public static final int belvedere_fam_item_google_photos = 0x7f0a00c6;

  public static final int belvedere_selectable_view_checkbox = 0x7f0a00c7;

  public static final int blocking = 0x7f0a00c8;

  public static final int body_linear_layout = 0x7f0a00c9;

  public static final int bottom = 0x7f0a00ca;

  public static final int bottom_left = 0x7f0a00cb;

  public static final int bottom_right = 0x7f0a00cc;

  public static final int bottom_sheet = 0x7f0a00cd;

  public static final int bottom_to_top = 0x7f0a00ce;

  public static final int bounce = 0x7f0a00cf;

  public static final int box_count = 0x7f0a00d0;

  public static final int browser_actions_header_text = 0x7f0a00d1;

  public static final int browser_actions_menu_item_icon = 0x7f0a00d2;

  public static final int browser_actions_menu_item_text = 0x7f0a00d3;

  public static final int browser_actions_menu_items = 0x7f0a00d4;

  public static final int browser_actions_menu_view = 0x7f0a00d5;

  /**
   * The btn names with a capital fourth letter begin here at 0x7f0a00d6 and run to btnYes at
   * 0x7f0a00fd, forty fields in all. btn_verify then follows at 0x7f0a00fe, because '_' outranks
   * every capital letter.
   */
  public static final int btnAction = 0x7f0a00d6;

  public static final int btnAddPaymentMethod = 0x7f0a00d7;

  public static final int btnAddToCart = 0x7f0a00d8;

  public static final int btnBuyAgain = 0x7f0a00d9;

  public static final int btnBuyOffer = 0x7f0a00da;

  public static final int btnCancelOrder = 0x7f0a00db;

  public static final int btnChangePayment = 0x7f0a00dc;

  public static final int btnConfirm = 0x7f0a00dd;

  public static final int btnConfirmProduct = 0x7f0a00de;

  public static final int btnContinue = 0x7f0a00df;

  public static final int btnCopyCode = 0x7f0a00e0;

  public static final int btnDone = 0x7f0a00e1;

  public static final int btnGetStarted = 0x7f0a00e2;

  /**
   * btnGoiIt (0x7f0a00e3) and btnGotIt (0x7f0a00e4) differ in a single letter and are separate
   * constants; they sort by 'i' before 't' at the sixth character, so a reference to one never
   * matches the other.
   */
  public static final int btnGoiIt = 0x7f0a00e3;

  public static final int btnGotIt = 0x7f0a00e4;

  public static final int btnHoldAmountClose = 0x7f0a00e5;

  public static final int btnHoldAmountLearnMore = 0x7f0a00e6;

  public static final int btnInvite = 0x7f0a00e7;

  public static final int btnMinOrderClose = 0x7f0a00e8;

  public static final int btnMinOrderLearnMore = 0x7f0a00e9;

  public static final int btnNext = 0x7f0a00ea;

  public static final int btnNo = 0x7f0a00eb;

  public static final int btnOrder = 0x7f0a00ec;

  public static final int btnOrderNow = 0x7f0a00ed;

  public static final int btnParkingTypeIndoors = 0x7f0a00ee;

  public static final int btnParkingTypeOutdoor = 0x7f0a00ef;

  public static final int btnParkingTypeVilla = 0x7f0a00f0;

  public static final int btnPrimary = 0x7f0a00f1;

  public static final int btnRateUsPlayStore = 0x7f0a00f2;

  public static final int btnRedeem = 0x7f0a00f3;

  public static final int btnReorder = 0x7f0a00f4;

  public static final int btnResetPassword = 0x7f0a00f5;

  public static final int btnRetry = 0x7f0a00f6;

  public static final int btnSave = 0x7f0a00f7;

  public static final int btnSignUp = 0x7f0a00f8;

  public static final int btnSubmit = 0x7f0a00f9;

  public static final int btnSubmitTellUsWasHelpful = 0x7f0a00fa;

  public static final int btnSummerMessageClose = 0x7f0a00fb;

  public static final int btnTopUpWallet = 0x7f0a00fc;

  public static final int btnYes = 0x7f0a00fd;

  public static final int btn_verify = 0x7f0a00fe;

  /**
   * button at 0x7f0a00ff is position 255 and buttonPanel at 0x7f0a0100 is position 256. The low
   * byte rolls over, but the step is still exactly one, since positions use the whole low sixteen
   * bits and 2006 entries stay far below the 65535 they can hold.
   */
  public static final int button = 0x7f0a00ff;

  public static final int buttonPanel = 0x7f0a0100;

  /**
   * cLCancelOrder sorts before every name that starts with c followed by a lowercase letter,
   * because its second character is the capital 'L'. It therefore sits at 0x7f0a0101, well away
   * from the cl names with a capital third letter, which start at 0x7f0a0126.
   */
  public static final int cLCancelOrder = 0x7f0a0101;

  public static final int calligraphy_tag_id = 0x7f0a0102;

  public static final int cancel_action = 0x7f0a0103;

  public static final int cancel_button = 0x7f0a0104;

  public static final int cardImage_front = 0x7f0a0105;

  public static final int card_preview_front = 0x7f0a0106;

  public static final int carousel_linear_layout = 0x7f0a0107;

  public static final int carousel_message_relative_layout = 0x7f0a0108;

  public static final int carousel_read_circle = 0x7f0a0109;

  public static final int carousel_timestamp = 0x7f0a010a;

  public static final int category_title = 0x7f0a010b;

  /**
   * The five cb names take 0x7f0a010c to 0x7f0a0110. cbVehicleMultipleSelection comes before
   * cbVehicleSingleSelection because 'M' ranks below 'S' after the shared 'cbVehicle'.
   */
  public static final int cbNotHelpfulReason = 0x7f0a010c;

  public static final int cbReasonSelection = 0x7f0a010d;

  public static final int cbSelection = 0x7f0a010e;

  public static final int cbVehicleMultipleSelection = 0x7f0a010f;

  public static final int cbVehicleSingleSelection = 0x7f0a0110;

  public static final int ccpLoadCountryCode = 0x7f0a0111;

  public static final int ccpUnderline = 0x7f0a0112;

  /**
   * center, center_horizontal and center_vertical occupy 0x7f0a0113 to 0x7f0a0115. A name and its
   * underscore extensions stay adjacent only while no other name falls between them in the sort,
   * as happens here.
   */
  public static final int center = 0x7f0a0113;

  public static final int center_horizontal = 0x7f0a0114;

  public static final int center_vertical = 0x7f0a0115;

  public static final int chain = 0x7f0a0116;

  public static final int chains = 0x7f0a0117;

  public static final int chat_fragment_container = 0x7f0a0118;

  public static final int chat_log_container = 0x7f0a0119;

  public static final int chat_log_no_agents_view = 0x7f0a011a;

  public static final int chat_reply_icon = 0x7f0a011b;

  public static final int checkbox = 0x7f0a011c;

  public static final int checked = 0x7f0a011d;

  public static final int checkout_card_form = 0x7f0a011e;

  public static final int chip = 0x7f0a011f;

  public static final int chip_group = 0x7f0a0120;

  public static final int chronometer = 0x7f0a0121;

  /**
   * ciCVV, ciExpiry and ciNumber take 0x7f0a0122 to 0x7f0a0124, ordered by 'C', 'E', 'N'. circle
   * follows at 0x7f0a0125, since its lowercase 'r' outranks all three capitals.
   */
  public static final int ciCVV = 0x7f0a0122;

  public static final int ciExpiry = 0x7f0a0123;

  public static final int ciNumber = 0x7f0a0124;

  public static final int circle = 0x7f0a0125;

  /**
   * The cl names with a capital third letter run from this field at 0x7f0a0126 to clWhatInclude at
   * 0x7f0a0167, 66 fields in all, kept in the order of the letters after the prefix.
   */
  public static final int clActiveOrder = 0x7f0a0126;

  public static final int clAddOnView = 0x7f0a0127;

  public static final int clAddressInfo = 0x7f0a0128;

  public static final int clAllowCallLate = 0x7f0a0129;

  public static final int clApplyPromo = 0x7f0a012a;

  public static final int clBackground = 0x7f0a012b;

  public static final int clBeGold = 0x7f0a012c;

  public static final int clBoatName = 0x7f0a012d;

  public static final int clBottomRatingView = 0x7f0a012e;

  public static final int clBottomView = 0x7f0a012f;

  public static final int clBug = 0x7f0a0130;

  public static final int clBuyAgain = 0x7f0a0131;

  public static final int clCancellationReason = 0x7f0a0132;

  public static final int clCard = 0x7f0a0133;

  public static final int clCardList = 0x7f0a0134;

  public static final int clChargedAmount = 0x7f0a0135;

  public static final int clChatWithUs = 0x7f0a0136;

  public static final int clColor = 0x7f0a0137;

  public static final int clContainer = 0x7f0a0138;

  public static final int clContainerView = 0x7f0a0139;

  public static final int clContent = 0x7f0a013a;

  public static final int clDate = 0x7f0a013b;

  public static final int clEmptyPayment = 0x7f0a013c;

  public static final int clFeedback = 0x7f0a013d;

  public static final int clFuelType = 0x7f0a013e;

  public static final int clHeader = 0x7f0a013f;

  public static final int clHoldAmount = 0x7f0a0140;

  public static final int clIdea = 0x7f0a0141;

  public static final int clLoadingDefaultPaymentCard = 0x7f0a0142;

  public static final int clLocation = 0x7f0a0143;

  public static final int clLocationDetails = 0x7f0a0144;

  public static final int clLoyalty = 0x7f0a0145;

  public static final int clLoyaltyPoints = 0x7f0a0146;

  public static final int clLoyaltyWelocmePoints = 0x7f0a0147;

  public static final int clMainView = 0x7f0a0148;

  public static final int clMake = 0x7f0a0149;

  public static final int clMinOrder = 0x7f0a014a;

  public static final int clOffer = 0x7f0a014b;

  public static final int clOrderNow = 0x7f0a014c;

  public static final int clPayment = 0x7f0a014d;

  public static final int clPaymentCheckoutFooter = 0x7f0a014e;

  public static final int clPoints = 0x7f0a014f;

  public static final int clPriceBreakdown = 0x7f0a0150;

  public static final int clPriceDiscount = 0x7f0a0151;

  public static final int clProducts = 0x7f0a0152;

  public static final int clProfile = 0x7f0a0153;

  public static final int clPromoCode = 0x7f0a0154;

  public static final int clPurchaseParentLayout = 0x7f0a0155;

  public static final int clReOrderWithChatWithUs = 0x7f0a0156;

  public static final int clRecentTransaction = 0x7f0a0157;

  public static final int clRewardsInfo = 0x7f0a0158;

  public static final int clServiceItem = 0x7f0a0159;

  public static final int clServiceNote = 0x7f0a015a;

  public static final int clServiceVehicles = 0x7f0a015b;

  public static final int clServices = 0x7f0a015c;

  public static final int clSummerMessage = 0x7f0a015d;

  public static final int clTimeSlot = 0x7f0a015e;

  public static final int clTotalAmount = 0x7f0a015f;

  public static final int clTotalAmountValue = 0x7f0a0160;

  public static final int clTyresCount = 0x7f0a0161;

  public static final int clVehicleItem = 0x7f0a0162;

  public static final int clVehicles = 0x7f0a0163;

  public static final int clWalletReward = 0x7f0a0164;

  public static final int clWalletRewardRedeem = 0x7f0a0165;

  public static final int clWalletView = 0x7f0a0166;

  public static final int clWhatInclude = 0x7f0a0167;

  /**
   * cldashboard sits between clWhatInclude and clear_text: 'd' is above any capital but below the
   * 'e' of clear_text, so the three values 0x7f0a0167, 0x7f0a0168 and 0x7f0a0169 follow in that
   * order.
   */
  public static final int cldashboard = 0x7f0a0168;

  public static final int clear_text = 0x7f0a0169;

  public static final int click_relative_layout = 0x7f0a016a;

  public static final int clip_horizontal = 0x7f0a016b;

  public static final int clip_vertical = 0x7f0a016c;

  public static final int collapseActionView = 0x7f0a016d;

  /**
   * collapsingToolbar (0x7f0a016e) and collapsing_toolbar (0x7f0a016f) have names that differ only
   * in casing and an underscore. They sort side by side because 'T' comes before '_', yet they are
   * never equal, so each must be referenced by its own exact name.
   */
  public static final int collapsingToolbar = 0x7f0a016e;

  public static final int collapsing_toolbar = 0x7f0a016f;

  public static final int color = 0x7f0a0170;

  /**
   * The ten names sharing this prefix run from 0x7f0a0171 to 0x7f0a017a without interruption.
   * Within them, the entry ending in _0 precedes the one ending in _or because digits rank below
   * letters.
   */
  public static final int com_facebook_body_frame = 0x7f0a0171;

  public static final int com_facebook_button_xout = 0x7f0a0172;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0173;

  public static final int com_facebook_fragment_container = 0x7f0a0174;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0175;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0176;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0177;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0178;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0179;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a017a;

  public static final int comment_editor = 0x7f0a017b;

  public static final int comment_fragment_container = 0x7f0a017c;

  public static final int comment_message = 0x7f0a017d;

  public static final int confirm_button = 0x7f0a017e;

  public static final int confirmation_code = 0x7f0a017f;

  public static final int contact = 0x7f0a0180;

  public static final int contact_us_button = 0x7f0a0181;

  public static final int container = 0x7f0a0182;

  public static final int content = 0x7f0a0183;

  public static final int contentPanel = 0x7f0a0184;

  public static final int content_relative_layout = 0x7f0a0185;

  public static final int coordinator = 0x7f0a0186;

  public static final int cos = 0x7f0a0187;

  public static final int could_not_connect_error = 0x7f0a0188;

  public static final int countryCodeHolder = 0x7f0a0189;

  public static final int cover_button1 = 0x7f0a018a;

  public static final int cover_button2 = 0x7f0a018b;

  public static final int cover_image = 0x7f0a018c;

  public static final int cover_image_relative_layout = 0x7f0a018d;

  public static final int cover_linear_layout = 0x7f0a018e;

  public static final int cover_message = 0x7f0a018f;

  public static final int cover_relative_layout = 0x7f0a0190;

  public static final int cover_title = 0x7f0a0191;

  public static final int cta_button_1 = 0x7f0a0192;

  public static final int cta_button_2 = 0x7f0a0193;

  public static final int cta_button_3 = 0x7f0a0194;

  public static final int cta_linear_layout = 0x7f0a0195;

  public static final int custom = 0x7f0a0196;

  public static final int customPanel = 0x7f0a0197;

  public static final int cut = 0x7f0a0198;

  public static final int cvCar = 0x7f0a0199;

  public static final int cvLoadingOffer = 0x7f0a019a;

  public static final int cvNotification = 0x7f0a019b;

  public static final int dark = 0x7f0a019c;

  public static final int dash = 0x7f0a019d;

  public static final int dataBinding = 0x7f0a019e;

  public static final int date = 0x7f0a019f;

  public static final int date_picker_actions = 0x7f0a01a0;

  public static final int decelerate = 0x7f0a01a1;

  public static final int decelerateAndComplete = 0x7f0a01a2;

  public static final int decor_content_parent = 0x7f0a01a3;

  public static final int default_activity_button = 0x7f0a01a4;

  public static final int deltaRelative = 0x7f0a01a5;

  public static final int demote_common_words = 0x7f0a01a6;

  public static final int demote_rfc822_hostnames = 0x7f0a01a7;

  public static final int departments = 0x7f0a01a8;

  public static final int design_bottom_sheet = 0x7f0a01a9;

  public static final int design_menu_item_action_area = 0x7f0a01aa;

  public static final int design_menu_item_action_area_stub = 0x7f0a01ab;

  public static final int design_menu_item_text = 0x7f0a01ac;

  public static final int design_navigation_view = 0x7f0a01ad;

  public static final int device_image = 0x7f0a01ae;

  public static final int deviderLine = 0x7f0a01af;

  public static final int dialog_button = 0x7f0a01b0;

  public static final int dimensions = 0x7f0a01b1;

  public static final int direct = 0x7f0a01b2;

  public static final int disableHome = 0x7f0a01b3;

  public static final int disablePostScroll = 0x7f0a01b4;

  public static final int disableScroll = 0x7f0a01b5;

  public static final int dismiss_area = 0x7f0a01b6;

  public static final int display_always = 0x7f0a01b7;

  /**
   * The div names with a capital fourth letter take 0x7f0a01b8 to 0x7f0a01bc; div_view follows at
   * 0x7f0a01bd, and the divide and divider names come after it, since '_' ranks below the
   * lowercase 'i'.
   */
  public static final int divBanners = 0x7f0a01b8;

  public static final int divLast = 0x7f0a01b9;

  public static final int divRedeemAmount = 0x7f0a01ba;

  public static final int divTime = 0x7f0a01bb;

  public static final int divVehiclesProducts = 0x7f0a01bc;

  public static final int div_view = 0x7f0a01bd;

  public static final int divideFooter = 0x7f0a01be;

  public static final int divideHowItWorks = 0x7f0a01bf;

  /**
   * divider is followed by divider1 to divider4 at 0x7f0a01c1 to 0x7f0a01c4, and only then by
   * dividerAddons, since digits rank below capitals. With single-digit suffixes, dividerN equals
   * divider plus N for N from 1 to 4; for example divider3 is 0x7f0a01c0 plus 3, 0x7f0a01c3.
   */
  public static final int divider = 0x7f0a01c0;

  public static final int divider1 = 0x7f0a01c1;

  public static final int divider2 = 0x7f0a01c2;

  public static final int divider3 = 0x7f0a01c3;

  public static final int divider4 = 0x7f0a01c4;

  public static final int dividerAddons = 0x7f0a01c5;

  public static final int dividerBenefits = 0x7f0a01c6;

  public static final int dividerBig = 0x7f0a01c7;

  public static final int dividerBoatName = 0x7f0a01c8;

  public static final int dividerCancellationReason = 0x7f0a01c9;

  public static final int dividerCard = 0x7f0a01ca;

  public static final int dividerChatWithUS = 0x7f0a01cb;

  public static final int dividerColor = 0x7f0a01cc;

  public static final int dividerDatePayment = 0x7f0a01cd;

  public static final int dividerDone = 0x7f0a01ce;

  public static final int dividerHowManyTimesBought = 0x7f0a01cf;

  public static final int dividerLast = 0x7f0a01d0;

  public static final int dividerLocation = 0x7f0a01d1;

  public static final int dividerMake = 0x7f0a01d2;

  public static final int dividerOffers = 0x7f0a01d3;

  public static final int dividerPayment = 0x7f0a01d4;

  public static final int dividerPaymentPrice = 0x7f0a01d5;

  public static final int dividerPlate = 0x7f0a01d6;

  public static final int dividerPoints = 0x7f0a01d7;

  public static final int dividerPriceBreakdown = 0x7f0a01d8;

  public static final int dividerPriceOffers = 0x7f0a01d9;

  public static final int dividerProducts = 0x7f0a01da;

  public static final int dividerPromoCode = 0x7f0a01db;

  public static final int dividerPromoReceipt = 0x7f0a01dc;

  public static final int dividerRewards = 0x7f0a01dd;

  public static final int dividerService = 0x7f0a01de;

  public static final int dividerTimeSlot = 0x7f0a01df;

  public static final int dividerTitle = 0x7f0a01e0;

  public static final int dividerWarranty = 0x7f0a01e1;

  public static final int dividerWhatInclude = 0x7f0a01e2;

  /**
   * dividerivEditFuelType is the last divider name, at 0x7f0a01e3, after dividerWhatInclude,
   * because its lowercase 'i' outranks every capital that follows 'divider' in the other names.
   */
  public static final int dividerivEditFuelType = 0x7f0a01e3;

  public static final int done = 0x7f0a01e4;

  public static final int downvote_button = 0x7f0a01e5;

  public static final int downvote_button_frame = 0x7f0a01e6;

  /**
   * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp occupy six consecutive values,
   * 0x7f0a01e7 to 0x7f0a01ec. Opposite directions get no paired values: dragLeft and dragRight are
   * two apart while dragDown and dragUp are five apart.
   */
  public static final int dragDown = 0x7f0a01e7;

  public static final int dragEnd = 0x7f0a01e8;

  public static final int dragLeft = 0x7f0a01e9;

  public static final int dragRight = 0x7f0a01ea;

  public static final int dragStart = 0x7f0a01eb;

  public static final int dragUp = 0x7f0a01ec;

  public static final int drawer_layout = 0x7f0a01ed;

  public static final int dropdown_menu = 0x7f0a01ee;

  /**
   * easeIn, easeInOut and easeOut take 0x7f0a01ef to 0x7f0a01f1. easeInOut extends easeIn and so
   * follows it, and easeOut comes last because 'O' ranks above 'I'.
   */
  public static final int easeIn = 0x7f0a01ef;

  public static final int easeInOut = 0x7f0a01f0;

  public static final int easeOut = 0x7f0a01f1;

  public static final int editText_search = 0x7f0a01f2;

  public static final int edit_comment_button = 0x7f0a01f3;

  public static final int edit_query = 0x7f0a01f4;

  /**
   * edtAmount begins a short run of six edt names, 0x7f0a01f5 to 0x7f0a01fa. edtEmail here,
   * etEmail at 0x7f0a0205, email at 0x7f0a01fb, emailText and email_input are five distinct
   * values; the class draws no link between them, so each name stands alone.
   */
  public static final int edtAmount = 0x7f0a01f5;

  public static final int edtEmail = 0x7f0a01f6;

  public static final int edtName = 0x7f0a01f7;

  public static final int edtOther = 0x7f0a01f8;

  public static final int edtPassword = 0x7f0a01f9;

  public static final int edtReferral = 0x7f0a01fa;

  public static final int email = 0x7f0a01fb;

  public static final int emailText = 0x7f0a01fc;

  public static final int email_input = 0x7f0a01fd;

  /**
   * end at 0x7f0a01fe and start at 0x7f0a0578 have no numeric relation. The same holds for textEnd
   * and textStart, and for transitionToEnd and transitionToStart; each pair is two independent
   * values.
   */
  public static final int end = 0x7f0a01fe;

  public static final int end_chat = 0x7f0a01ff;

  public static final int end_padder = 0x7f0a0200;

  public static final int enterAlways = 0x7f0a0201;

  public static final int enterAlwaysCollapsed = 0x7f0a0202;

  public static final int etAddressNumber = 0x7f0a0203;

  public static final int etCode = 0x7f0a0204;

  public static final int etEmail = 0x7f0a0205;

  public static final int etFirstName = 0x7f0a0206;

  public static final int etLastName = 0x7f0a0207;

  public static final int etLocationAddressNote = 0x7f0a0208;

  public static final int etLocationNote = 0x7f0a0209;

  public static final int etName = 0x7f0a020a;

  public static final int etNumber = 0x7f0a020b;

  /**
   * etOTP1 through etOTP4 take 0x7f0a020c to 0x7f0a020f. With single-digit suffixes the value of
   * etOTPn is etOTP1 plus n minus 1; for example etOTP3 is 0x7f0a020c plus 2, which is 0x7f0a020e.
   * A suffix of 10 would sort between 1 and 2, and that formula would stop holding.
   */
  public static final int etOTP1 = 0x7f0a020c;

  public static final int etOTP2 = 0x7f0a020d;

  public static final int etOTP3 = 0x7f0a020e;

  public static final int etOTP4 = 0x7f0a020f;

  public static final int etOffer = 0x7f0a0210;

  public static final int etProfile1 = 0x7f0a0211;

  public static final int etProfile2 = 0x7f0a0212;

  public static final int etPromo = 0x7f0a0213;

  public static final int etRim1 = 0x7f0a0214;

  public static final int etRim2 = 0x7f0a0215;

  public static final int etSearch = 0x7f0a0216;

  public static final int etServiceNote = 0x7f0a0217;

  public static final int etStreetAddress = 0x7f0a0218;

  /**
   * etWidth1 to etWidth3 at 0x7f0a0219 to 0x7f0a021b are followed by et_password and
   * et_password_layout, because '_' outranks digits and capitals; exitUntilCollapsed then comes
   * after, since its 'x' ranks above 't'.
   */
  public static final int etWidth1 = 0x7f0a0219;

  public static final int etWidth2 = 0x7f0a021a;

  public static final int etWidth3 = 0x7f0a021b;

  public static final int et_password = 0x7f0a021c;

  public static final int et_password_layout = 0x7f0a021d;

  public static final int exitUntilCollapsed = 0x7f0a021e;

  public static final int expand_activities_button = 0x7f0a021f;

  public static final int expanded_menu = 0x7f0a0220;

  /**
   * The four fab names run from 0x7f0a0221 to 0x7f0a0224. fabCounter precedes fabCurrentLocation
   * because 'o' ranks below 'u'; fade follows at 0x7f0a0225 once the third letter changes from 'b'
   * to 'd'.
   */
  public static final int fabCounter = 0x7f0a0221;

  public static final int fabCurrentLocation = 0x7f0a0222;

  public static final int fabMyDeals = 0x7f0a0223;

  public static final int fabSatellite = 0x7f0a0224;

  public static final int fade = 0x7f0a0225;

  public static final int fastscroll = 0x7f0a0226;

  public static final int favouriteLocation = 0x7f0a0227;

  public static final int file_picker_btn = 0x7f0a0228;

  public static final int fill = 0x7f0a0229;

  public static final int fill_horizontal = 0x7f0a022a;

  public static final int fill_vertical = 0x7f0a022b;

  public static final int filled = 0x7f0a022c;

  public static final int filter_chip = 0x7f0a022d;

  public static final int fingerPrintImage = 0x7f0a022e;

  public static final int fitToContents = 0x7f0a022f;

  /**
   * five (0x7f0a0230), seven (0x7f0a053e) and three (0x7f0a05ad) are spaced purely by alphabetical
   * position. Their values bear no relation to the counts the words name, so no arithmetic on them
   * yields five, seven or three.
   */
  public static final int five = 0x7f0a0230;

  public static final int fixed = 0x7f0a0231;

  /**
   * The fl names with a capital third letter run from 0x7f0a0232 to 0x7f0a0237, and flip follows
   * at 0x7f0a0238 because its lowercase 'i' outranks every capital.
   */
  public static final int flBackground = 0x7f0a0232;

  public static final int flContent = 0x7f0a0233;

  public static final int flContentDetail = 0x7f0a0234;

  public static final int flContentScrollDetail = 0x7f0a0235;

  public static final int flContentStatus = 0x7f0a0236;

  public static final int flServicesBottomSheet = 0x7f0a0237;

  public static final int flip = 0x7f0a0238;

  public static final int floating_action_menu = 0x7f0a0239;

  public static final int floating_action_menu_fab = 0x7f0a023a;

  /**
   * The ten footer_ names after footer_button_1 share their suffixes, in the same order, with the
   * ten header_ names later on. Each footer_ value is exactly 0x24, that is 36, below its header_
   * match; for example footer_title is 0x7f0a0244 and header_title is 0x7f0a0268. This follows
   * only from how many names happen to sort between the two groups.
   */
  public static final int footer_button_1 = 0x7f0a023b;

  public static final int footer_button_2 = 0x7f0a023c;

  public static final int footer_frame_layout = 0x7f0a023d;

  public static final int footer_icon = 0x7f0a023e;

  public static final int footer_linear_layout_1 = 0x7f0a023f;

  public static final int footer_linear_layout_2 = 0x7f0a0240;

  public static final int footer_linear_layout_3 = 0x7f0a0241;

  public static final int footer_message = 0x7f0a0242;

  public static final int footer_relative_layout = 0x7f0a0243;

  public static final int footer_title = 0x7f0a0244;

  public static final int forever = 0x7f0a0245;

  public static final int fragment_container = 0x7f0a0246;

  public static final int fragment_container_view_tag = 0x7f0a0247;

  public static final int fragment_help_menu_contact = 0x7f0a0248;

  public static final int fragment_help_menu_search = 0x7f0a0249;

  public static final int ghost_view = 0x7f0a024a;

  public static final int ghost_view_holder = 0x7f0a024b;

  public static final int gifImage = 0x7f0a024c;

  public static final int glide_custom_view_target_tag = 0x7f0a024d;

  /**
   * gone (0x7f0a024e), invisible (0x7f0a02b8) and visible (0x7f0a078e) are three independent
   * values. Comparing them by size shows only their alphabetical order.
   */
  public static final int gone = 0x7f0a024e;

  public static final int google_attribution = 0x7f0a024f;

  public static final int graph = 0x7f0a0250;

  public static final int graph_wrap = 0x7f0a0251;

  public static final int group_divider = 0x7f0a0252;

  public static final int groups = 0x7f0a0253;

  /**
   * The half_interstitial_ names form a run of eight, 0x7f0a0254 to 0x7f0a025b. The plain
   * interstitial_ names later take another run of eight, but the values of matching suffixes in
   * the two runs have no fixed gap to compute with.
   */
  public static final int half_interstitial_button1 = 0x7f0a0254;

  public static final int half_interstitial_button2 = 0x7f0a0255;

  public static final int half_interstitial_image = 0x7f0a0256;

  public static final int half_interstitial_image_relative_layout = 0x7f0a0257;

  public static final int half_interstitial_linear_layout = 0x7f0a0258;

  public static final int half_interstitial_message = 0x7f0a0259;

  public static final int half_interstitial_relative_layout = 0x7f0a025a;

  public static final int half_interstitial_title = 0x7f0a025b;

  public static final int hardware = 0x7f0a025c;

  public static final int hcSelectedSubscriptionDayName = 0x7f0a025d;

  public static final int header = 0x7f0a025e;

  /**
   * header_button_1 and header_button_2 sit at 0x7f0a025f and 0x7f0a0260, right after the bare
   * header at 0x7f0a025e; the remaining header_ names run on to header_title at 0x7f0a0268.
   */
  public static final int header_button_1 = 0x7f0a025f;

  public static final int header_button_2 = 0x7f0a0260;

  public static final int header_frame_layout = 0x7f0a0261;

  public static final int header_icon = 0x7f0a0262;

  public static final int header_linear_layout_1 = 0x7f0a0263;

  public static final int header_linear_layout_2 = 0x7f0a0264;

  public static final int header_linear_layout_3 = 0x7f0a0265;

  public static final int header_message = 0x7f0a0266;

  public static final int header_relative_layout = 0x7f0a0267;

  public static final int header_title = 0x7f0a0268;

  public static final int helpCentreTabs = 0x7f0a0269;

  public static final int help_center_article_list = 0x7f0a026a;

  public static final int help_section_action_button = 0x7f0a026b;

  public static final int help_section_loading_progress = 0x7f0a026c;

  public static final int hideable = 0x7f0a026d;

  public static final int historyTabs = 0x7f0a026e;

  /**
   * home precedes homeAsUp because it is that name's prefix, giving 0x7f0a026f and 0x7f0a0270.
   */
  public static final int home = 0x7f0a026f;

  public static final int homeAsUp = 0x7f0a0270;

  public static final int honorRequest = 0x7f0a0271;

  /**
   * horizontal at 0x7f0a0272 and vertical at 0x7f0a076e are 1276 positions apart; neither value
   * can be derived from the other.
   */
  public static final int horizontal = 0x7f0a0272;

  public static final int html = 0x7f0a0273;

  public static final int hybrid = 0x7f0a0274;

  /**
   * The names from iCountryCode to iTrackingView, 0x7f0a0275 to 0x7f0a027b, come before icIcon
   * because their second letters are capitals, which rank below the lowercase 'c'.
   */
  public static final int iCountryCode = 0x7f0a0275;

  public static final int iLayoutFullScreen = 0x7f0a0276;

  public static final int iOnboardingContent = 0x7f0a0277;

  public static final int iOrderCancelled = 0x7f0a0278;

  public static final int iOrderCompleted = 0x7f0a0279;

  public static final int iOrderDetail = 0x7f0a027a;

  public static final int iTrackingView = 0x7f0a027b;

  public static final int icIcon = 0x7f0a027c;

  public static final int icSectionIcon = 0x7f0a027d;

  public static final int icon = 0x7f0a027e;

  public static final int icon_group = 0x7f0a027f;

  public static final int icon_message_frame_layout = 0x7f0a0280;

  public static final int icon_message_relative_layout = 0x7f0a0281;

  public static final int icon_only = 0x7f0a0282;

  public static final int icon_progress_frame_layout = 0x7f0a0283;

  public static final int icon_uri = 0x7f0a0284;

  public static final int ifRoom = 0x7f0a0285;

  public static final int ignore = 0x7f0a0286;

  public static final int ignoreRequest = 0x7f0a0287;

  /**
   * image, imageView, imageView_arrow and then image_carousel_viewpager run from 0x7f0a0288 to
   * 0x7f0a028b. The capital 'V' precedes '_', so the camel-case extensions of image come before
   * its underscore ones.
   */
  public static final int image = 0x7f0a0288;

  public static final int imageView = 0x7f0a0289;

  public static final int imageView_arrow = 0x7f0a028a;

  public static final int image_carousel_viewpager = 0x7f0a028b;

  public static final int image_flag = 0x7f0a028c;

  public static final int image_icon = 0x7f0a028d;

  public static final int image_list = 0x7f0a028e;

  public static final int image_stream_compat_shadow = 0x7f0a028f;

  public static final int image_stream_toolbar = 0x7f0a0290;

  public static final int image_stream_toolbar_container = 0x7f0a0291;

  public static final int img_dismiss = 0x7f0a0292;

  public static final int img_search_query = 0x7f0a0293;

  /**
   * The eleven inapp_ names take 0x7f0a0294 to 0x7f0a029e. Their order follows the text after the
   * prefix, so for instance the cover entries come before the half_interstitial and html ones
   * because 'c' ranks below 'h'.
   */
  public static final int inapp_activity_content_container = 0x7f0a0294;

  public static final int inapp_activity_relative_layout = 0x7f0a0295;

  public static final int inapp_cover_frame_layout = 0x7f0a0296;

  public static final int inapp_cover_image_frame_layout = 0x7f0a0297;

  public static final int inapp_half_interstitial_frame_layout = 0x7f0a0298;

  public static final int inapp_half_interstitial_image_frame_layout = 0x7f0a0299;

  public static final int inapp_html_footer_frame_layout = 0x7f0a029a;

  public static final int inapp_html_full_relative_layout = 0x7f0a029b;

  public static final int inapp_html_header_frame_layout = 0x7f0a029c;

  public static final int inapp_interstitial_frame_layout = 0x7f0a029d;

  public static final int inapp_interstitial_image_frame_layout = 0x7f0a029e;

  public static final int inbox_linear_layout = 0x7f0a029f;

  public static final int index_entity_types = 0x7f0a02a0;

  public static final int info = 0x7f0a02a1;

  public static final int inline = 0x7f0a02a2;

  public static final int innerLay = 0x7f0a02a3;

  public static final int inner_circle = 0x7f0a02a4;

  public static final int input_box_attachments_indicator = 0x7f0a02a5;

  public static final int input_box_input_text = 0x7f0a02a6;

  public static final int input_box_send_btn = 0x7f0a02a7;

  public static final int input_container = 0x7f0a02a8;

  public static final int input_field = 0x7f0a02a9;

  public static final int instant_message = 0x7f0a02aa;

  public static final int intent_action = 0x7f0a02ab;

  public static final int intent_activity = 0x7f0a02ac;

  public static final int intent_data = 0x7f0a02ad;

  public static final int intent_data_id = 0x7f0a02ae;

  public static final int intent_extra_data = 0x7f0a02af;

  /**
   * The eight interstitial_ names run from 0x7f0a02b0 to 0x7f0a02b7; interstitial_button1 and
   * interstitial_button2 sit first since 'b' is the lowest letter following the prefix.
   */
  public static final int interstitial_button1 = 0x7f0a02b0;

  public static final int interstitial_button2 = 0x7f0a02b1;

  public static final int interstitial_image = 0x7f0a02b2;

  public static final int interstitial_image_relative_layout = 0x7f0a02b3;

  public static final int interstitial_linear_layout = 0x7f0a02b4;

  public static final int interstitial_message = 0x7f0a02b5;

  public static final int interstitial_relative_layout = 0x7f0a02b6;

  public static final int interstitial_title = 0x7f0a02b7;

  public static final int invisible = 0x7f0a02b8;

  public static final int italic = 0x7f0a02b9;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02ba;

  /**
   * The iv names with a capital third letter span this field at 0x7f0a02bb to ivWidth at
   * 0x7f0a034f. 0x34f minus 0x2bb is 148, so there are 149 of them, all in a single unbroken run.
   */
  public static final int ivAddOnIcon = 0x7f0a02bb;

  public static final int ivAddOnImage = 0x7f0a02bc;

  public static final int ivAddOnInfo = 0x7f0a02bd;

  public static final int ivAddVehicleIcon = 0x7f0a02be;

  public static final int ivAddressIcon = 0x7f0a02bf;

  public static final int ivAddressRemove = 0x7f0a02c0;

  public static final int ivApplyPromo = 0x7f0a02c1;

  public static final int ivArrow = 0x7f0a02c2;

  public static final int ivArrows = 0x7f0a02c3;

  public static final int ivAvatar = 0x7f0a02c4;

  public static final int ivAvatarBackground = 0x7f0a02c5;

  public static final int ivBack = 0x7f0a02c6;

  public static final int ivBackground = 0x7f0a02c7;

  public static final int ivBackside = 0x7f0a02c8;

  public static final int ivBatteryChange = 0x7f0a02c9;

  public static final int ivBeGoldTag = 0x7f0a02ca;

  public static final int ivBenefit = 0x7f0a02cb;

  public static final int ivBike = 0x7f0a02cc;

  public static final int ivBoat = 0x7f0a02cd;

  public static final int ivBoughtOffers = 0x7f0a02ce;

  public static final int ivBrand = 0x7f0a02cf;

  public static final int ivBug = 0x7f0a02d0;

  public static final int ivCallLate = 0x7f0a02d1;

  public static final int ivCar = 0x7f0a02d2;

  public static final int ivCardIcon = 0x7f0a02d3;

  public static final int ivCarwash = 0x7f0a02d4;

  public static final int ivChangeCardDropDown = 0x7f0a02d5;

  public static final int ivChargedAmountInfo = 0x7f0a02d6;

  public static final int ivChat = 0x7f0a02d7;

  public static final int ivCheck = 0x7f0a02d8;

  public static final int ivCircleIcon = 0x7f0a02d9;

  public static final int ivClose = 0x7f0a02da;

  public static final int ivCloseEmirates = 0x7f0a02db;

  public static final int ivCloseStatus = 0x7f0a02dc;

  public static final int ivCollapseVehicles = 0x7f0a02dd;

  public static final int ivColor = 0x7f0a02de;

  public static final int ivCopy = 0x7f0a02df;

  public static final int ivCountry = 0x7f0a02e0;

  public static final int ivCurrentBadge = 0x7f0a02e1;

  public static final int ivDefault = 0x7f0a02e2;

  public static final int ivDefaultCard = 0x7f0a02e3;

  public static final int ivDifferentTyresInfo = 0x7f0a02e4;

  public static final int ivDownArrow = 0x7f0a02e5;

  /**
   * ivDropDown (0x7f0a02e6) and ivDropdown (0x7f0a02e7) differ only in the case of one letter. The
   * capital 'D' sorts first, and the two are unequal constants that must each be referenced
   * exactly.
   */
  public static final int ivDropDown = 0x7f0a02e6;

  public static final int ivDropdown = 0x7f0a02e7;

  public static final int ivEditBoatName = 0x7f0a02e8;

  public static final int ivEditClose = 0x7f0a02e9;

  public static final int ivEditColor = 0x7f0a02ea;

  public static final int ivEditFuelType = 0x7f0a02eb;

  public static final int ivEditMake = 0x7f0a02ec;

  public static final int ivEditPlate = 0x7f0a02ed;

  public static final int ivEmirateDropdown = 0x7f0a02ee;

  public static final int ivEmptyAddVehicleIcon = 0x7f0a02ef;

  public static final int ivEmptyImage = 0x7f0a02f0;

  public static final int ivEmptyNoCar = 0x7f0a02f1;

  public static final int ivEmptyOffer = 0x7f0a02f2;

  public static final int ivEmptyResult = 0x7f0a02f3;

  public static final int ivFavLocationss1 = 0x7f0a02f4;

  public static final int ivFeedback = 0x7f0a02f5;

  public static final int ivFilter = 0x7f0a02f6;

  public static final int ivFlexible = 0x7f0a02f7;

  public static final int ivFuelDelivery = 0x7f0a02f8;

  public static final int ivGoldTag = 0x7f0a02f9;

  public static final int ivGoldTagText = 0x7f0a02fa;

  public static final int ivHIWIcon = 0x7f0a02fb;

  public static final int ivHeader = 0x7f0a02fc;

  public static final int ivHeaderIcon = 0x7f0a02fd;

  public static final int ivHeaderImage = 0x7f0a02fe;

  public static final int ivHeadingLogo = 0x7f0a02ff;

  public static final int ivHoldAmountInfo = 0x7f0a0300;

  public static final int ivHolder = 0x7f0a0301;

  public static final int ivIcon = 0x7f0a0302;

  public static final int ivIdea = 0x7f0a0303;

  public static final int ivInfo = 0x7f0a0304;

  public static final int ivLoadingFavLocationss1 = 0x7f0a0305;

  public static final int ivLoadingVehicleIcon = 0x7f0a0306;

  public static final int ivLocationClose = 0x7f0a0307;

  public static final int ivLocationIcon = 0x7f0a0308;

  public static final int ivLogo = 0x7f0a0309;

  public static final int ivLoyalty = 0x7f0a030a;

  public static final int ivLoyaltyWelcomeArrows = 0x7f0a030b;

  public static final int ivMapPinCenterDefault = 0x7f0a030c;

  public static final int ivMarker = 0x7f0a030d;

  public static final int ivMinOrderInfo = 0x7f0a030e;

  public static final int ivModelYear = 0x7f0a030f;

  public static final int ivNextBadge = 0x7f0a0310;

  public static final int ivNoCar = 0x7f0a0311;

  public static final int ivNoCard = 0x7f0a0312;

  /**
   * ivNote1 to ivNote3 take 0x7f0a0313 to 0x7f0a0315, and tvNote1 to tvNote3 later take 0x7f0a0681
   * to 0x7f0a0683. The matching suffixes line up within each group, but the two groups are 878
   * apart and unrelated.
   */
  public static final int ivNote1 = 0x7f0a0313;

  public static final int ivNote2 = 0x7f0a0314;

  public static final int ivNote3 = 0x7f0a0315;

  public static final int ivNotification = 0x7f0a0316;

  /**
   * ivOfferBannerImage (0x7f0a0317) has a lowercase-o counterpart, ivofferBannerImage, at
   * 0x7f0a0351, 58 positions later and after iv_back. The same split holds for ivOfferImage
   * (0x7f0a0318) and ivofferImage (0x7f0a0352).
   */
  public static final int ivOfferBannerImage = 0x7f0a0317;

  public static final int ivOfferImage = 0x7f0a0318;

  public static final int ivOfferSuccess = 0x7f0a0319;

  public static final int ivOfferSuccessLottie = 0x7f0a031a;

  public static final int ivOffers = 0x7f0a031b;

  public static final int ivOilChange = 0x7f0a031c;

  public static final int ivOptions = 0x7f0a031d;

  public static final int ivOrigin = 0x7f0a031e;

  public static final int ivOther = 0x7f0a031f;

  public static final int ivPaymentDown = 0x7f0a0320;

  public static final int ivPhone = 0x7f0a0321;

  public static final int ivPlaceOrderIcon = 0x7f0a0322;

  public static final int ivPlay = 0x7f0a0323;

  public static final int ivPoints = 0x7f0a0324;

  public static final int ivProductImage = 0x7f0a0325;

  public static final int ivProfile = 0x7f0a0326;

  public static final int ivPromoClear = 0x7f0a0327;

  public static final int ivPromoCodeTick = 0x7f0a0328;

  public static final int ivPromoValid = 0x7f0a0329;

  public static final int ivPromotionImage = 0x7f0a032a;

  public static final int ivRewards = 0x7f0a032b;

  public static final int ivRim = 0x7f0a032c;

  public static final int ivSafety = 0x7f0a032d;

  public static final int ivSearchIcon = 0x7f0a032e;

  public static final int ivSelected = 0x7f0a032f;

  public static final int ivSelectedVehicleIcon = 0x7f0a0330;

  public static final int ivServiceIcon = 0x7f0a0331;

  public static final int ivServiceNoteClose = 0x7f0a0332;

  public static final int ivShowStatusProgress = 0x7f0a0333;

  public static final int ivSummerMessageInfo = 0x7f0a0334;

  public static final int ivSupportCardInfo = 0x7f0a0335;

  public static final int ivThumb = 0x7f0a0336;

  public static final int ivThumbs = 0x7f0a0337;

  public static final int ivTime = 0x7f0a0338;

  public static final int ivTimeSlotDropIcon = 0x7f0a0339;

  public static final int ivTimeSlotIcon = 0x7f0a033a;

  public static final int ivTopUpWallet = 0x7f0a033b;

  public static final int ivTotalInfo = 0x7f0a033c;

  public static final int ivTyre = 0x7f0a033d;

  public static final int ivTyreChange = 0x7f0a033e;

  public static final int ivTyreInfo = 0x7f0a033f;

  public static final int ivTyreSizeBackground = 0x7f0a0340;

  public static final int ivTyresCountDec = 0x7f0a0341;

  public static final int ivTyresCountInc = 0x7f0a0342;

  public static final int ivUnderBonnet = 0x7f0a0343;

  public static final int ivVehicleFav = 0x7f0a0344;

  /**
   * ivVehicleIcon and ivVehicleIcon1 sit at 0x7f0a0345 and 0x7f0a0346. The suffixed name follows
   * its prefix directly, and ivVehicleManual comes next because 'M' ranks above the digit.
   */
  public static final int ivVehicleIcon = 0x7f0a0345;

  public static final int ivVehicleIcon1 = 0x7f0a0346;

  public static final int ivVehicleManual = 0x7f0a0347;

  public static final int ivVehicleSelected = 0x7f0a0348;

  public static final int ivVehiclesDropDownIcon = 0x7f0a0349;

  public static final int ivView = 0x7f0a034a;

  public static final int ivViewRight = 0x7f0a034b;

  public static final int ivWalletIcon = 0x7f0a034c;

  public static final int ivWarrenty = 0x7f0a034d;

  public static final int ivWhat = 0x7f0a034e;

  public static final int ivWidth = 0x7f0a034f;

  /**
   * iv_back at 0x7f0a0350 is a different constant from ivBack at 0x7f0a02c6. It falls after every
   * iv name with a capital third letter and before those with a lowercase one, since '_' lies
   * between the two groups in character code.
   */
  public static final int iv_back = 0x7f0a0350;

  public static final int ivofferBannerImage = 0x7f0a0351;

  public static final int ivofferImage = 0x7f0a0352;

  public static final int jumpToEnd = 0x7f0a0353;

  public static final int jumpToStart = 0x7f0a0354;

  /**
   * The l names with a capital second letter run from this field at 0x7f0a0355 to
   * lVehiclesProducts at 0x7f0a037b, 39 fields. labeled follows at 0x7f0a037c once the lowercase
   * 'a' is reached.
   */
  public static final int lActiveOrder = 0x7f0a0355;

  public static final int lAddons = 0x7f0a0356;

  public static final int lChargedAmount = 0x7f0a0357;

  public static final int lCheckoutBanners = 0x7f0a0358;

  public static final int lEmptyLoyalty = 0x7f0a0359;

  public static final int lEmptyOffers = 0x7f0a035a;

  public static final int lEmptyOrders = 0x7f0a035b;

  public static final int lEmptyTransaction = 0x7f0a035c;

  public static final int lHoldAmount = 0x7f0a035d;

  public static final int lLateCall = 0x7f0a035e;

  public static final int lLoading = 0x7f0a035f;

  public static final int lLoadingDefaultCard = 0x7f0a0360;

  public static final int lLoadingFlexibleViewTime = 0x7f0a0361;

  public static final int lLoadingTransaction = 0x7f0a0362;

  public static final int lLoadingViewDate = 0x7f0a0363;

  public static final int lLoadingViewTime = 0x7f0a0364;

  public static final int lLocation = 0x7f0a0365;

  public static final int lLocationDetails = 0x7f0a0366;

  public static final int lParkingAddressInfo = 0x7f0a0367;

  public static final int lPayment = 0x7f0a0368;

  public static final int lPoints = 0x7f0a0369;

  public static final int lProducts = 0x7f0a036a;

  public static final int lPromoCode = 0x7f0a036b;

  public static final int lReceipt = 0x7f0a036c;

  public static final int lRewardsHeader = 0x7f0a036d;

  /**
   * lService1 to lService3 (0x7f0a036e to 0x7f0a0370) come before lServiceIcon1 because a digit
   * ranks below 'I'. lServiceIcon1 to lServiceIcon3 then take 0x7f0a0371 to 0x7f0a0373, and
   * lServiceNote comes after them.
   */
  public static final int lService1 = 0x7f0a036e;

  public static final int lService2 = 0x7f0a036f;

  public static final int lService3 = 0x7f0a0370;

  public static final int lServiceIcon1 = 0x7f0a0371;

  public static final int lServiceIcon2 = 0x7f0a0372;

  public static final int lServiceIcon3 = 0x7f0a0373;

  public static final int lServiceNote = 0x7f0a0374;

  public static final int lServiceVehicles = 0x7f0a0375;

  public static final int lServicesBottomSheet = 0x7f0a0376;

  public static final int lTimeSlot = 0x7f0a0377;

  public static final int lTimeSlots = 0x7f0a0378;

  public static final int lTotalAmount = 0x7f0a0379;

  public static final int lVehicles = 0x7f0a037a;

  public static final int lVehiclesProducts = 0x7f0a037b;

  public static final int labeled = 0x7f0a037c;

  public static final int large = 0x7f0a037d;

  public static final int largeLabel = 0x7f0a037e;

  public static final int large_icon_uri = 0x7f0a037f;

  public static final int layout = 0x7f0a0380;

  public static final int layoutToolbar = 0x7f0a0381;

  public static final int left = 0x7f0a0382;

  public static final int left_to_right = 0x7f0a0383;

  public static final int light = 0x7f0a0384;

  /**
   * line1 (0x7f0a0385) is followed directly by line3 (0x7f0a0386). The digit in a name says
   * nothing about its value, which reflects only that no other name in this class sorts between
   * the two.
   */
  public static final int line1 = 0x7f0a0385;

  public static final int line3 = 0x7f0a0386;

  public static final int linear = 0x7f0a0387;

  public static final int linear_flag_border = 0x7f0a0388;

  public static final int linear_flag_holder = 0x7f0a0389;

  public static final int listMode = 0x7f0a038a;

  public static final int list_item = 0x7f0a038b;

  public static final int list_item_file_container = 0x7f0a038c;

  public static final int list_item_file_holder = 0x7f0a038d;

  public static final int list_item_file_icon = 0x7f0a038e;

  public static final int list_item_file_label = 0x7f0a038f;

  public static final int list_item_file_title = 0x7f0a0390;

  public static final int list_item_image = 0x7f0a0391;

  public static final int list_item_selectable = 0x7f0a0392;

  public static final int list_item_static_click_area = 0x7f0a0393;

  public static final int list_item_static_image = 0x7f0a0394;

  public static final int list_view_fragment = 0x7f0a0395;

  public static final int list_view_linear_layout = 0x7f0a0396;

  public static final int list_view_no_message_view = 0x7f0a0397;

  public static final int list_view_recycler_view = 0x7f0a0398;

  /**
   * The ll names with a capital third letter run from here at 0x7f0a0399 to llVehicleType at
   * 0x7f0a03c4, after which loading_view follows. llAddPayment and llAddPaymentEmpty, like
   * llAddVehicle and llAddVehicleEmpty, are prefix pairs one apart.
   */
  public static final int llActionBar = 0x7f0a0399;

  public static final int llAdd = 0x7f0a039a;

  public static final int llAddNewVehicleFromChooseVehicle = 0x7f0a039b;

  public static final int llAddPayment = 0x7f0a039c;

  public static final int llAddPaymentEmpty = 0x7f0a039d;

  public static final int llAddVehicle = 0x7f0a039e;

  public static final int llAddVehicleEmpty = 0x7f0a039f;

  public static final int llAddonView = 0x7f0a03a0;

  public static final int llAlertView = 0x7f0a03a1;

  public static final int llBikeType = 0x7f0a03a2;

  public static final int llBoatType = 0x7f0a03a3;

  public static final int llBottomLoginView = 0x7f0a03a4;

  public static final int llButtons = 0x7f0a03a5;

  public static final int llCalLate = 0x7f0a03a6;

  public static final int llCarType = 0x7f0a03a7;

  public static final int llDifferentTyres = 0x7f0a03a8;

  public static final int llEmptyDataCar = 0x7f0a03a9;

  public static final int llLoading = 0x7f0a03aa;

  public static final int llLoadingNotification = 0x7f0a03ab;

  public static final int llLoadingPaymentCard = 0x7f0a03ac;

  public static final int llLoadingTimeSlot = 0x7f0a03ad;

  public static final int llLoadingVehicleList = 0x7f0a03ae;

  public static final int llManagePayment = 0x7f0a03af;

  public static final int llNoHistory = 0x7f0a03b0;

  public static final int llOnBoardView = 0x7f0a03b1;

  public static final int llOrderDetails = 0x7f0a03b2;

  public static final int llOtherType = 0x7f0a03b3;

  public static final int llPicker = 0x7f0a03b4;

  public static final int llPickers = 0x7f0a03b5;

  public static final int llPlaceOrder = 0x7f0a03b6;

  public static final int llPlate = 0x7f0a03b7;

  public static final int llPlateDetails = 0x7f0a03b8;

  public static final int llPromo = 0x7f0a03b9;

  public static final int llRateSuccess = 0x7f0a03ba;

  public static final int llRateUS = 0x7f0a03bb;

  public static final int llSearch = 0x7f0a03bc;

  public static final int llSearchLocation = 0x7f0a03bd;

  public static final int llSelectPayment = 0x7f0a03be;

  public static final int llSelectedSubscriptionDayName = 0x7f0a03bf;

  public static final int llSelectedVehicle = 0x7f0a03c0;

  public static final int llShadow = 0x7f0a03c1;

  public static final int llTimeSlot = 0x7f0a03c2;

  public static final int llVehicleList = 0x7f0a03c3;

  public static final int llVehicleType = 0x7f0a03c4;

  public static final int loading_view = 0x7f0a03c5;

  public static final int lockscreen_image = 0x7f0a03c6;

  public static final int lockscreen_linear_layout = 0x7f0a03c7;

  public static final int lockscreen_relative_layout = 0x7f0a03c8;

  public static final int lockscreen_text = 0x7f0a03c9;

  public static final int lottieAnimationBigImage = 0x7f0a03ca;

  public static final int lottieAnimationSuccess = 0x7f0a03cb;

  public static final int lottieAnimationViewTrackingProgress = 0x7f0a03cc;

  public static final int lottieLoading = 0x7f0a03cd;

  public static final int lottie_layer_name = 0x7f0a03ce;

  public static final int map = 0x7f0a03cf;

  public static final int masked = 0x7f0a03d0;

  public static final int match_global_nicknames = 0x7f0a03d1;

  public static final int media_actions = 0x7f0a03d2;

  public static final int media_image = 0x7f0a03d3;

  public static final int media_layout = 0x7f0a03d4;

  public static final int menuChat = 0x7f0a03d5;

  public static final int menuDefault = 0x7f0a03d6;

  public static final int menuDelete = 0x7f0a03d7;

  public static final int message = 0x7f0a03d8;

  public static final int messageText = 0x7f0a03d9;

  public static final int messageTitle = 0x7f0a03da;

  public static final int message_composer_attachments_indicator = 0x7f0a03db;

  public static final int message_composer_input_text = 0x7f0a03dc;

  public static final int message_composer_send_btn = 0x7f0a03dd;

  public static final int message_container = 0x7f0a03de;

  public static final int message_placeholder = 0x7f0a03df;

  public static final int message_text = 0x7f0a03e0;

  public static final int messenger_send_button = 0x7f0a03e1;

  public static final int middle = 0x7f0a03e2;

  public static final int mini = 0x7f0a03e3;

  /**
   * mobileNumber, mobileNumberEditText and mobileNumberUnderline (0x7f0a03e4 to 0x7f0a03e6)
   * precede mobilePassword because 'N' ranks below 'P'. Each has its own value even where the
   * names share a stem.
   */
  public static final int mobileNumber = 0x7f0a03e4;

  public static final int mobileNumberEditText = 0x7f0a03e5;

  public static final int mobileNumberUnderline = 0x7f0a03e6;

  public static final int mobilePassword = 0x7f0a03e7;

  public static final int mobilePasswordEditText = 0x7f0a03e8;

  /**
   * The six month_ names take 0x7f0a03e9 to 0x7f0a03ee. month_navigation_bar,
   * month_navigation_fragment_toggle, month_navigation_next and month_navigation_previous sort by
   * the first letter after 'month_navigation_', which gives b, f, n, p.
   */
  public static final int month_grid = 0x7f0a03e9;

  public static final int month_navigation_bar = 0x7f0a03ea;

  public static final int month_navigation_fragment_toggle = 0x7f0a03eb;

  public static final int month_navigation_next = 0x7f0a03ec;

  public static final int month_navigation_previous = 0x7f0a03ed;

  public static final int month_title = 0x7f0a03ee;

  public static final int motion_base = 0x7f0a03ef;

  /**
   * Twenty fields share this prefix, 0x7f0a03f0 to 0x7f0a0403. The calendar entries come before
   * the card, child, internal and picker ones in plain letter order, and multiply follows directly
   * because its 'u' outranks the 't' that comes second in this prefix.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03f0;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03f1;

  public static final int mtrl_calendar_frame = 0x7f0a03f2;

  public static final int mtrl_calendar_main_pane = 0x7f0a03f3;

  public static final int mtrl_calendar_months = 0x7f0a03f4;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03f5;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03f6;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03f7;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03f8;

  public static final int mtrl_child_content_container = 0x7f0a03f9;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03fa;

  public static final int mtrl_picker_fullscreen = 0x7f0a03fb;

  public static final int mtrl_picker_header = 0x7f0a03fc;

  public static final int mtrl_picker_header_selection_text = 0x7f0a03fd;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03fe;

  public static final int mtrl_picker_header_toggle = 0x7f0a03ff;

  public static final int mtrl_picker_text_input_date = 0x7f0a0400;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0401;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0402;

  public static final int mtrl_picker_title_text = 0x7f0a0403;

  public static final int multiply = 0x7f0a0404;

  public static final int name = 0x7f0a0405;

  public static final int nameText = 0x7f0a0406;

  public static final int navigation_header_container = 0x7f0a0407;

  public static final int negative_button = 0x7f0a0408;

  public static final int never = 0x7f0a0409;

  public static final int never_display = 0x7f0a040a;

  public static final int noScroll = 0x7f0a040b;

  public static final int no_agents = 0x7f0a040c;

  public static final int no_agents_button = 0x7f0a040d;

  public static final int no_connection_error = 0x7f0a040e;

  public static final int no_message_view = 0x7f0a040f;

  public static final int none = 0x7f0a0410;

  public static final int normal = 0x7f0a0411;

  public static final int notification_background = 0x7f0a0412;

  public static final int notification_main_column = 0x7f0a0413;

  public static final int notification_main_column_container = 0x7f0a0414;

  public static final int nslContent = 0x7f0a0415;

  public static final int nsvContainer = 0x7f0a0416;

  public static final int nsvContent = 0x7f0a0417;

  public static final int nsvServiceOverview = 0x7f0a0418;

  public static final int off = 0x7f0a0419;

  public static final int offer1 = 0x7f0a041a;

  public static final int offer2 = 0x7f0a041b;

  public static final int omnibox_title_section = 0x7f0a041c;

  public static final int omnibox_url_section = 0x7f0a041d;

  public static final int on = 0x7f0a041e;

  public static final int onAttachStateChangeListener = 0x7f0a041f;

  public static final int onDateChanged = 0x7f0a0420;

  public static final int onboardingContent = 0x7f0a0421;

  public static final int open_graph = 0x7f0a0422;

  public static final int option_item = 0x7f0a0423;

  public static final int options_container = 0x7f0a0424;

  public static final int orderCancellationReason = 0x7f0a0425;

  public static final int orderCancellationReasonText = 0x7f0a0426;

  public static final int orderDetailText = 0x7f0a0427;

  public static final int orderId = 0x7f0a0428;

  public static final int orderIdLayout = 0x7f0a0429;

  public static final int orderStatus = 0x7f0a042a;

  public static final int orderStatusText = 0x7f0a042b;

  /**
   * otpExpireTime, otpMessage and otpNumber take 0x7f0a042c to 0x7f0a042e in 'E', 'M', 'N' order,
   * and outline follows since its lowercase 'u' outranks all three capitals.
   */
  public static final int otpExpireTime = 0x7f0a042c;

  public static final int otpMessage = 0x7f0a042d;

  public static final int otpNumber = 0x7f0a042e;

  public static final int outline = 0x7f0a042f;

  public static final int packed = 0x7f0a0430;

  public static final int padding = 0x7f0a0431;

  public static final int page = 0x7f0a0432;

  public static final int parallax = 0x7f0a0433;

  public static final int parent = 0x7f0a0434;

  public static final int parentPanel = 0x7f0a0435;

  public static final int parentRelative = 0x7f0a0436;

  public static final int parent_matrix = 0x7f0a0437;

  public static final int password_toggle = 0x7f0a0438;

  public static final int path = 0x7f0a0439;

  public static final int pathRelative = 0x7f0a043a;

  public static final int pbOrder = 0x7f0a043b;

  public static final int pbPoints = 0x7f0a043c;

  public static final int pbTimer = 0x7f0a043d;

  public static final int peekHeight = 0x7f0a043e;

  public static final int pendingAmountLayout = 0x7f0a043f;

  public static final int pendingAmountMessage = 0x7f0a0440;

  public static final int pendingAmountTitle = 0x7f0a0441;

  public static final int percent = 0x7f0a0442;

  public static final int phone = 0x7f0a0443;

  public static final int phoneText = 0x7f0a0444;

  /**
   * pickerAmount, pickerDay and pickerMonth run 0x7f0a0445 to 0x7f0a0447, and pin comes next at
   * 0x7f0a0448 because its third letter 'n' ranks above the 'c' of picker.
   */
  public static final int pickerAmount = 0x7f0a0445;

  public static final int pickerDay = 0x7f0a0446;

  public static final int pickerMonth = 0x7f0a0447;

  public static final int pin = 0x7f0a0448;

  /**
   * The names sharing this prefix form an unbroken run of 25 fields, 0x7f0a0449 to 0x7f0a0461.
   * Within it, an entry whose name extends another's, such as the one ending in _error_message
   * after the one ending in _error, always sits right after it.
   */
  public static final int places_autocomplete_action_bar = 0x7f0a0449;

  public static final int places_autocomplete_back_button = 0x7f0a044a;

  public static final int places_autocomplete_clear_button = 0x7f0a044b;

  public static final int places_autocomplete_content = 0x7f0a044c;

  public static final int places_autocomplete_edit_text = 0x7f0a044d;

  public static final int places_autocomplete_error = 0x7f0a044e;

  public static final int places_autocomplete_error_message = 0x7f0a044f;

  public static final int places_autocomplete_error_progress = 0x7f0a0450;

  public static final int places_autocomplete_list = 0x7f0a0451;

  public static final int places_autocomplete_overlay_content = 0x7f0a0452;

  public static final int places_autocomplete_overlay_root = 0x7f0a0453;

  public static final int places_autocomplete_powered_by_google = 0x7f0a0454;

  public static final int places_autocomplete_powered_by_google_separator = 0x7f0a0455;

  public static final int places_autocomplete_prediction_primary_text = 0x7f0a0456;

  public static final int places_autocomplete_prediction_secondary_text = 0x7f0a0457;

  public static final int places_autocomplete_progress = 0x7f0a0458;

  public static final int places_autocomplete_sad_cloud = 0x7f0a0459;

  public static final int places_autocomplete_search_bar = 0x7f0a045a;

  public static final int places_autocomplete_search_bar_container = 0x7f0a045b;

  public static final int places_autocomplete_search_bar_separator = 0x7f0a045c;

  public static final int places_autocomplete_search_button = 0x7f0a045d;

  public static final int places_autocomplete_search_input = 0x7f0a045e;

  public static final int places_autocomplete_separator = 0x7f0a045f;

  public static final int places_autocomplete_try_again = 0x7f0a0460;

  public static final int places_autocomplete_try_again_progress = 0x7f0a0461;

  public static final int plain = 0x7f0a0462;

  public static final int position = 0x7f0a0463;

  public static final int positive_button = 0x7f0a0464;

  public static final int postLayout = 0x7f0a0465;

  public static final int preferenceDivider = 0x7f0a0466;

  public static final int profileTabs = 0x7f0a0467;

  /**
   * progress, progress_bar, progress_circular, progress_container and progress_horizontal take
   * 0x7f0a0468 to 0x7f0a046c. They are five unrelated values, and the pb names earlier in the list
   * are not part of this run.
   */
  public static final int progress = 0x7f0a0468;

  public static final int progress_bar = 0x7f0a0469;

  public static final int progress_circular = 0x7f0a046a;

  public static final int progress_container = 0x7f0a046b;

  public static final int progress_horizontal = 0x7f0a046c;

  public static final int radial = 0x7f0a046d;

  public static final int radio = 0x7f0a046e;

  public static final int rating_button_group = 0x7f0a046f;

  public static final int rating_container = 0x7f0a0470;

  public static final int ratio = 0x7f0a0471;

  public static final int rbRate = 0x7f0a0472;

  public static final int read_circle = 0x7f0a0473;

  public static final int rectangles = 0x7f0a0474;

  /**
   * recycler_countryDialog (0x7f0a0475) precedes recycler_view (0x7f0a0476): after the shared
   * 'recycler_' the lowercase 'c' ranks below 'v'. The capital 'D' inside the first name plays no
   * part, since the names already differ earlier.
   */
  public static final int recycler_countryDialog = 0x7f0a0475;

  public static final int recycler_view = 0x7f0a0476;

  public static final int relativeLayout = 0x7f0a0477;

  /**
   * The request_ names form one run of 71 fields, 0x7f0a0478 to 0x7f0a04be. It stands apart from
   * the activity_request run near the top because the sort starts from the first character, so a
   * shared middle word never groups names together.
   */
  public static final int request_actionview_attachment_count = 0x7f0a0478;

  public static final int request_actionview_badge_container = 0x7f0a0479;

  public static final int request_actionview_compat_shadow = 0x7f0a047a;

  public static final int request_agent_attachment_card = 0x7f0a047b;

  public static final int request_agent_attachment_generic_agent_name = 0x7f0a047c;

  public static final int request_agent_attachment_generic_container = 0x7f0a047d;

  public static final int request_agent_attachment_generic_icon = 0x7f0a047e;

  public static final int request_agent_attachment_generic_name = 0x7f0a047f;

  public static final int request_agent_attachment_generic_type = 0x7f0a0480;

  public static final int request_agent_attachment_name = 0x7f0a0481;

  public static final int request_agent_message_attachment_image = 0x7f0a0482;

  public static final int request_agent_message_bubble = 0x7f0a0483;

  public static final int request_agent_message_container = 0x7f0a0484;

  public static final int request_agent_message_text = 0x7f0a0485;

  public static final int request_agent_name = 0x7f0a0486;

  public static final int request_attachment_carousel = 0x7f0a0487;

  public static final int request_attachment_carousel_file_app_name = 0x7f0a0488;

  public static final int request_attachment_carousel_file_icon = 0x7f0a0489;

  public static final int request_attachment_carousel_file_title = 0x7f0a048a;

  public static final int request_attachment_carousel_image = 0x7f0a048b;

  public static final int request_attachment_carousel_remove = 0x7f0a048c;

  public static final int request_attachment_file_carousel_container = 0x7f0a048d;

  public static final int request_attachment_image_carousel_container = 0x7f0a048e;

  public static final int request_conversations_disabled_menu_ic_add_attachments = 0x7f0a048f;

  public static final int request_conversations_disabled_menu_ic_send = 0x7f0a0490;

  public static final int request_conversations_disabled_scrollview = 0x7f0a0491;

  public static final int request_date_message_text = 0x7f0a0492;

  public static final int request_dialog_retry_delete = 0x7f0a0493;

  public static final int request_dialog_retry_retry = 0x7f0a0494;

  public static final int request_email_field = 0x7f0a0495;

  public static final int request_email_layout = 0x7f0a0496;

  public static final int request_input_container = 0x7f0a0497;

  public static final int request_list_compat_shadow = 0x7f0a0498;

  public static final int request_list_coordinator_layout = 0x7f0a0499;

  public static final int request_list_create_new_ticket_fab = 0x7f0a049a;

  public static final int request_list_description_empty = 0x7f0a049b;

  public static final int request_list_empty_start_conversation = 0x7f0a049c;

  public static final int request_list_item_avatar = 0x7f0a049d;

  public static final int request_list_item_body = 0x7f0a049e;

  public static final int request_list_item_status = 0x7f0a049f;

  public static final int request_list_item_subject = 0x7f0a04a0;

  public static final int request_list_item_time = 0x7f0a04a1;

  public static final int request_list_item_user = 0x7f0a04a2;

  public static final int request_list_progressBar = 0x7f0a04a3;

  public static final int request_list_recycler = 0x7f0a04a4;

  public static final int request_list_scene_root = 0x7f0a04a5;

  public static final int request_list_scrollview = 0x7f0a04a6;

  public static final int request_list_swipe_refresh_layout = 0x7f0a04a7;

  public static final int request_list_swipe_refresh_layout_empty = 0x7f0a04a8;

  public static final int request_list_toolbar = 0x7f0a04a9;

  public static final int request_list_view = 0x7f0a04aa;

  public static final int request_list_zendesk_logo = 0x7f0a04ab;

  public static final int request_list_zendesk_logo_empty = 0x7f0a04ac;

  public static final int request_message_field = 0x7f0a04ad;

  public static final int request_message_layout = 0x7f0a04ae;

  public static final int request_name_field = 0x7f0a04af;

  public static final int request_name_layout = 0x7f0a04b0;

  public static final int request_system_message_text = 0x7f0a04b1;

  public static final int request_user_attachment_generic_container = 0x7f0a04b2;

  public static final int request_user_attachment_generic_icon = 0x7f0a04b3;

  public static final int request_user_attachment_generic_name = 0x7f0a04b4;

  public static final int request_user_attachment_generic_status = 0x7f0a04b5;

  public static final int request_user_attachment_generic_type = 0x7f0a04b6;

  public static final int request_user_attachment_image_status = 0x7f0a04b7;

  public static final int request_user_message_attachment_container = 0x7f0a04b8;

  public static final int request_user_message_attachment_image = 0x7f0a04b9;

  public static final int request_user_message_bubble = 0x7f0a04ba;

  public static final int request_user_message_container = 0x7f0a04bb;

  public static final int request_user_message_status = 0x7f0a04bc;

  public static final int request_user_message_text = 0x7f0a04bd;

  public static final int request_zendesk_logo = 0x7f0a04be;

  /**
   * restart, reverse and reverseSawtooth take 0x7f0a04bf to 0x7f0a04c1, while sawtooth sits at
   * 0x7f0a0522. A shared word at the end of a name has no effect on where the name falls.
   */
  public static final int restart = 0x7f0a04bf;

  public static final int reverse = 0x7f0a04c0;

  public static final int reverseSawtooth = 0x7f0a04c1;

  public static final int rfc822 = 0x7f0a04c2;

  /**
   * right, right_icon, right_side and right_to_left follow at 0x7f0a04c3 to 0x7f0a04c6. After the
   * shared 'right_' the letters 'i', 's' and 't' set the order.
   */
  public static final int right = 0x7f0a04c3;

  public static final int right_icon = 0x7f0a04c4;

  public static final int right_side = 0x7f0a04c5;

  public static final int right_to_left = 0x7f0a04c6;

  /**
   * The rl names with a capital third letter run from here at 0x7f0a04c7 to rlViewWithLoading at
   * 0x7f0a04e7. rl_holder, rl_query_holder and rl_title follow, and rlofferView comes last at
   * 0x7f0a04eb because lowercase 'o' outranks '_'.
   */
  public static final int rlActionBar = 0x7f0a04c7;

  public static final int rlBackDateTimeLayout = 0x7f0a04c8;

  public static final int rlBottomContinue = 0x7f0a04c9;

  public static final int rlBottomReferralCode = 0x7f0a04ca;

  public static final int rlCancelledOrder = 0x7f0a04cb;

  public static final int rlCar = 0x7f0a04cc;

  public static final int rlCarView = 0x7f0a04cd;

  public static final int rlCard = 0x7f0a04ce;

  public static final int rlClickConsumer = 0x7f0a04cf;

  public static final int rlColor = 0x7f0a04d0;

  public static final int rlConfirmPurchase = 0x7f0a04d1;

  public static final int rlCustomHeader = 0x7f0a04d2;

  public static final int rlEmptyData = 0x7f0a04d3;

  public static final int rlFinalPrice = 0x7f0a04d4;

  public static final int rlFullScreenLoadingLayoutTransparent = 0x7f0a04d5;

  public static final int rlLoadingVehicle = 0x7f0a04d6;

  public static final int rlLottieAnimationView = 0x7f0a04d7;

  public static final int rlNotification = 0x7f0a04d8;

  public static final int rlPaymentCardView = 0x7f0a04d9;

  public static final int rlPinPointAddress = 0x7f0a04da;

  public static final int rlPinPointAddressDetail = 0x7f0a04db;

  public static final int rlPredictedRow = 0x7f0a04dc;

  public static final int rlPriceBreakdown = 0x7f0a04dd;

  public static final int rlPromoCodeLayout = 0x7f0a04de;

  public static final int rlPromotionView = 0x7f0a04df;

  public static final int rlRateView = 0x7f0a04e0;

  public static final int rlReferralView = 0x7f0a04e1;

  public static final int rlRewardsAndLoyaltyView = 0x7f0a04e2;

  public static final int rlRootLLoginView = 0x7f0a04e3;

  public static final int rlShareInvite = 0x7f0a04e4;

  public static final int rlSignInViewWithLoading = 0x7f0a04e5;

  public static final int rlVehicleDefineTankType = 0x7f0a04e6;

  public static final int rlViewWithLoading = 0x7f0a04e7;

  public static final int rl_holder = 0x7f0a04e8;

  public static final int rl_query_holder = 0x7f0a04e9;

  public static final int rl_title = 0x7f0a04ea;

  public static final int rlofferView = 0x7f0a04eb;

  public static final int root_container = 0x7f0a04ec;

  public static final int round_rect = 0x7f0a04ed;

  public static final int rounded = 0x7f0a04ee;

  public static final int rtl = 0x7f0a04ef;

  /**
   * The rv names occupy 45 consecutive values, from 0x7f0a04f0 to rvWalletHistory at 0x7f0a051c.
   * None of them has a lowercase third letter, so the next field, sBottom, already starts the s
   * names.
   */
  public static final int rvAddonList = 0x7f0a04f0;

  public static final int rvAmountList = 0x7f0a04f1;

  public static final int rvArticle = 0x7f0a04f2;

  public static final int rvBenefits = 0x7f0a04f3;

  public static final int rvBrands = 0x7f0a04f4;

  public static final int rvCardList = 0x7f0a04f5;

  public static final int rvColors = 0x7f0a04f6;

  public static final int rvDateList = 0x7f0a04f7;

  public static final int rvEmirates = 0x7f0a04f8;

  public static final int rvEngineSize = 0x7f0a04f9;

  public static final int rvFaqs = 0x7f0a04fa;

  public static final int rvFlexibleTimeSlotList = 0x7f0a04fb;

  public static final int rvFuelTypes = 0x7f0a04fc;

  public static final int rvGoldBenefit = 0x7f0a04fd;

  public static final int rvHelp = 0x7f0a04fe;

  public static final int rvHowItWorks = 0x7f0a04ff;

  public static final int rvItems = 0x7f0a0500;

  public static final int rvLocationResult = 0x7f0a0501;

  public static final int rvLoyaltytems = 0x7f0a0502;

  public static final int rvMakes = 0x7f0a0503;

  public static final int rvModels = 0x7f0a0504;

  public static final int rvNotificationsList = 0x7f0a0505;

  public static final int rvOfferItems = 0x7f0a0506;

  public static final int rvOffers = 0x7f0a0507;

  public static final int rvOrderItems = 0x7f0a0508;

  public static final int rvPayments = 0x7f0a0509;

  public static final int rvPriceBreakdown = 0x7f0a050a;

  /**
   * rvProducts (0x7f0a050b) and rvProducts1 (0x7f0a050c) are a prefix pair; rvReason follows
   * because 'R' outranks both the 'P' and the digit.
   */
  public static final int rvProducts = 0x7f0a050b;

  public static final int rvProducts1 = 0x7f0a050c;

  public static final int rvReason = 0x7f0a050d;

  public static final int rvReceipt = 0x7f0a050e;

  public static final int rvReceiptVehicles = 0x7f0a050f;

  public static final int rvRewards = 0x7f0a0510;

  public static final int rvRewardsAndLoyaltyHistory = 0x7f0a0511;

  public static final int rvSections = 0x7f0a0512;

  public static final int rvSelectedAddOnList = 0x7f0a0513;

  public static final int rvServiceOverview = 0x7f0a0514;

  public static final int rvServices = 0x7f0a0515;

  public static final int rvStatusProgress = 0x7f0a0516;

  public static final int rvTellUsWasHelpful = 0x7f0a0517;

  public static final int rvTimeSlotList = 0x7f0a0518;

  public static final int rvTyres = 0x7f0a0519;

  public static final int rvVehicleList = 0x7f0a051a;

  public static final int rvVehicles = 0x7f0a051b;

  public static final int rvWalletHistory = 0x7f0a051c;

  public static final int sBottom = 0x7f0a051d;

  public static final int satellite = 0x7f0a051e;

  public static final int save_non_transition_alpha = 0x7f0a051f;

  public static final int save_overlay_view = 0x7f0a0520;

  public static final int savedAddresses = 0x7f0a0521;

  public static final int sawtooth = 0x7f0a0522;

  public static final int scale = 0x7f0a0523;

  public static final int screen = 0x7f0a0524;

  public static final int scroll = 0x7f0a0525;

  public static final int scrollIndicatorDown = 0x7f0a0526;

  public static final int scrollIndicatorUp = 0x7f0a0527;

  public static final int scrollView = 0x7f0a0528;

  public static final int scrollable = 0x7f0a0529;

  public static final int scvBottomSheet = 0x7f0a052a;

  /**
   * Ten search_ names run from 0x7f0a052b to 0x7f0a0534. scvBottomSheet sits just before them at
   * 0x7f0a052a because 'c' in its second position ranks below 'e'.
   */
  public static final int search_badge = 0x7f0a052b;

  public static final int search_bar = 0x7f0a052c;

  public static final int search_button = 0x7f0a052d;

  public static final int search_close_btn = 0x7f0a052e;

  public static final int search_edit_frame = 0x7f0a052f;

  public static final int search_go_btn = 0x7f0a0530;

  public static final int search_mag_icon = 0x7f0a0531;

  public static final int search_plate = 0x7f0a0532;

  public static final int search_src_text = 0x7f0a0533;

  public static final int search_voice_btn = 0x7f0a0534;

  public static final int section_group = 0x7f0a0535;

  public static final int section_title = 0x7f0a0536;

  public static final int select_dialog_listview = 0x7f0a0537;

  public static final int selected = 0x7f0a0538;

  public static final int send = 0x7f0a0539;

  public static final int send_button = 0x7f0a053a;

  public static final int send_comment = 0x7f0a053b;

  public static final int send_failed_icon = 0x7f0a053c;

  public static final int send_failed_label = 0x7f0a053d;

  public static final int seven = 0x7f0a053e;

  /**
   * The sfl names run from 0x7f0a053f to 0x7f0a0546 in the order of the capital after 'sfl'.
   * sflTotaltLoading sits before sflWalletRewardLoading because 'T' precedes 'W'.
   */
  public static final int sflAddonsLoading = 0x7f0a053f;

  public static final int sflLoyaltyLoading = 0x7f0a0540;

  public static final int sflOrderNowLoading = 0x7f0a0541;

  public static final int sflPaymentLoading = 0x7f0a0542;

  public static final int sflPointsLoading = 0x7f0a0543;

  public static final int sflPriceBreakdownLoading = 0x7f0a0544;

  public static final int sflTotaltLoading = 0x7f0a0545;

  public static final int sflWalletRewardLoading = 0x7f0a0546;

  /**
   * shimmerLocationDetails, shimmerNoteLocationDetails and shimmerVehicle come before
   * shimmerViewContainer (0x7f0a054a), since 'L', 'N' and 'Ve' precede 'Vi'. The eleven names
   * starting with shimmerViewContainer then follow, up to 0x7f0a0554.
   */
  public static final int shimmerLocationDetails = 0x7f0a0547;

  public static final int shimmerNoteLocationDetails = 0x7f0a0548;

  public static final int shimmerVehicle = 0x7f0a0549;

  public static final int shimmerViewContainer = 0x7f0a054a;

  public static final int shimmerViewContainerFavouriteLocation = 0x7f0a054b;

  public static final int shimmerViewContainerMake = 0x7f0a054c;

  public static final int shimmerViewContainerNotification = 0x7f0a054d;

  public static final int shimmerViewContainerOfferCheckout = 0x7f0a054e;

  public static final int shimmerViewContainerOrders = 0x7f0a054f;

  public static final int shimmerViewContainerPaymentCard = 0x7f0a0550;

  public static final int shimmerViewContainerPromotionNotification = 0x7f0a0551;

  public static final int shimmerViewContainerSearchLocation = 0x7f0a0552;

  public static final int shimmerViewContainerTimeSlot = 0x7f0a0553;

  public static final int shimmerViewContainerVehicleList = 0x7f0a0554;

  /**
   * shortcut precedes showCustom, showHome and showTitle because 'r' ranks below 'w' at the fourth
   * character; the three show names follow in capital-letter order at 0x7f0a0556 to 0x7f0a0558.
   */
  public static final int shortcut = 0x7f0a0555;

  public static final int showCustom = 0x7f0a0556;

  public static final int showHome = 0x7f0a0557;

  public static final int showTitle = 0x7f0a0558;

  public static final int signUpTV = 0x7f0a0559;

  public static final int simple_message_frame_layout = 0x7f0a055a;

  public static final int simple_message_relative_layout = 0x7f0a055b;

  public static final int simple_progress_frame_layout = 0x7f0a055c;

  public static final int sin = 0x7f0a055d;

  public static final int skipCollapsed = 0x7f0a055e;

  public static final int slide = 0x7f0a055f;

  public static final int sliderDots = 0x7f0a0560;

  public static final int small = 0x7f0a0561;

  public static final int smallLabel = 0x7f0a0562;

  public static final int smooth = 0x7f0a0563;

  public static final int snackbar_action = 0x7f0a0564;

  public static final int snackbar_text = 0x7f0a0565;

  public static final int snap = 0x7f0a0566;

  public static final int snapMargins = 0x7f0a0567;

  public static final int software = 0x7f0a0568;

  public static final int spacer = 0x7f0a0569;

  public static final int spline = 0x7f0a056a;

  public static final int split_action_bar = 0x7f0a056b;

  public static final int spread = 0x7f0a056c;

  public static final int spread_inside = 0x7f0a056d;

  public static final int square = 0x7f0a056e;

  public static final int squareImageView = 0x7f0a056f;

  public static final int square_media_image = 0x7f0a0570;

  public static final int src_atop = 0x7f0a0571;

  public static final int src_in = 0x7f0a0572;

  public static final int src_over = 0x7f0a0573;

  public static final int srlContent = 0x7f0a0574;

  public static final int srlOfferItems = 0x7f0a0575;

  public static final int srlOrderItems = 0x7f0a0576;

  public static final int standard = 0x7f0a0577;

  /**
   * start at 0x7f0a0578 is followed by startHorizontal, startVertical and then start_chat. The
   * camel-case extensions come before the underscore one because capitals rank below '_'.
   */
  public static final int start = 0x7f0a0578;

  public static final int startHorizontal = 0x7f0a0579;

  public static final int startVertical = 0x7f0a057a;

  public static final int start_chat = 0x7f0a057b;

  public static final int staticLayout = 0x7f0a057c;

  public static final int staticPostLayout = 0x7f0a057d;

  public static final int status_bar_latest_event_content = 0x7f0a057e;

  public static final int stop = 0x7f0a057f;

  public static final int stretch = 0x7f0a0580;

  public static final int submenuarrow = 0x7f0a0581;

  public static final int submit_area = 0x7f0a0582;

  public static final int subtitle = 0x7f0a0583;

  public static final int support_compat_shadow = 0x7f0a0584;

  public static final int support_toolbar = 0x7f0a0585;

  public static final int svBodyView = 0x7f0a0586;

  public static final int swipeContainer = 0x7f0a0587;

  public static final int switchWallet = 0x7f0a0588;

  public static final int tabMode = 0x7f0a0589;

  public static final int tab_layout = 0x7f0a058a;

  public static final int tag_accessibility_actions = 0x7f0a058b;

  public static final int tag_accessibility_clickable_spans = 0x7f0a058c;

  public static final int tag_accessibility_heading = 0x7f0a058d;

  public static final int tag_accessibility_pane_title = 0x7f0a058e;

  public static final int tag_screen_reader_focusable = 0x7f0a058f;

  public static final int tag_transition_group = 0x7f0a0590;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0591;

  public static final int tag_unhandled_key_listeners = 0x7f0a0592;

  /**
   * tbAllowCallLate (0x7f0a0593), clAllowCallLate (0x7f0a0129) and tvAllowCallLate (0x7f0a05dd)
   * share a stem but are three independent values; no offset between them holds for other stems.
   */
  public static final int tbAllowCallLate = 0x7f0a0593;

  public static final int template_layout = 0x7f0a0594;

  public static final int terrain = 0x7f0a0595;

  public static final int test_checkbox_android_button_tint = 0x7f0a0596;

  public static final int test_checkbox_app_button_tint = 0x7f0a0597;

  /**
   * text1 and text2 are one and two above text, but textView4 and textView5 come later at
   * 0x7f0a059f and 0x7f0a05a0, after textStart. The digit in a name does not give its distance
   * from any other field.
   */
  public static final int text = 0x7f0a0598;

  public static final int text1 = 0x7f0a0599;

  public static final int text2 = 0x7f0a059a;

  public static final int textEnd = 0x7f0a059b;

  public static final int textSpacerNoButtons = 0x7f0a059c;

  public static final int textSpacerNoTitle = 0x7f0a059d;

  public static final int textStart = 0x7f0a059e;

  public static final int textView4 = 0x7f0a059f;

  public static final int textView5 = 0x7f0a05a0;

  /**
   * textView_code, textView_countryName, textView_noresult, textView_selectedCountry and
   * textView_title run from 0x7f0a05a1 to 0x7f0a05a5, after textView4 and textView5 because '_'
   * outranks digits.
   */
  public static final int textView_code = 0x7f0a05a1;

  public static final int textView_countryName = 0x7f0a05a2;

  public static final int textView_noresult = 0x7f0a05a3;

  public static final int textView_selectedCountry = 0x7f0a05a4;

  public static final int textView_title = 0x7f0a05a5;

  public static final int textWatcher = 0x7f0a05a6;

  public static final int text_input_end_icon = 0x7f0a05a7;

  public static final int text_input_start_icon = 0x7f0a05a8;

  public static final int textinput_counter = 0x7f0a05a9;

  public static final int textinput_error = 0x7f0a05aa;

  public static final int textinput_helper_text = 0x7f0a05ab;

  public static final int thing_proto = 0x7f0a05ac;

  public static final int three = 0x7f0a05ad;

  /**
   * The til names (0x7f0a05ae to 0x7f0a05b6) sort by the capital after 'til', with CVV first. They
   * are not tied in value to the ci and et names that use the same words, such as ciCVV at
   * 0x7f0a0122 or etEmail at 0x7f0a0205.
   */
  public static final int tilCVV = 0x7f0a05ae;

  public static final int tilEmail = 0x7f0a05af;

  public static final int tilExpiry = 0x7f0a05b0;

  public static final int tilFirstName = 0x7f0a05b1;

  public static final int tilLastName = 0x7f0a05b2;

  public static final int tilName = 0x7f0a05b3;

  public static final int tilNumber = 0x7f0a05b4;

  public static final int tilPassword = 0x7f0a05b5;

  public static final int tilReferral = 0x7f0a05b6;

  public static final int time = 0x7f0a05b7;

  public static final int timestamp = 0x7f0a05b8;

  public static final int timestamp_linear_layout = 0x7f0a05b9;

  public static final int timestamp_relative_layout = 0x7f0a05ba;

  /**
   * title (0x7f0a05bb), tvTitle (0x7f0a0708), tv_title (0x7f0a0742) and textView_title
   * (0x7f0a05a5) are all different values. The word they share says nothing about equality.
   */
  public static final int title = 0x7f0a05bb;

  public static final int titleDividerNoCustom = 0x7f0a05bc;

  public static final int title_template = 0x7f0a05bd;

  public static final int tlActiveOrder = 0x7f0a05be;

  public static final int toggle = 0x7f0a05bf;

  public static final int toolbar = 0x7f0a05c0;

  public static final int toolbarFragment = 0x7f0a05c1;

  public static final int toolbarMaintenance = 0x7f0a05c2;

  public static final int top = 0x7f0a05c3;

  public static final int topPanel = 0x7f0a05c4;

  public static final int top_left = 0x7f0a05c5;

  public static final int top_right = 0x7f0a05c6;

  public static final int top_to_bottom = 0x7f0a05c7;

  public static final int touch_outside = 0x7f0a05c8;

  public static final int transitionToEnd = 0x7f0a05c9;

  public static final int transitionToStart = 0x7f0a05ca;

  public static final int transition_current_scene = 0x7f0a05cb;

  public static final int transition_layout_save = 0x7f0a05cc;

  public static final int transition_position = 0x7f0a05cd;

  public static final int transition_scene_layoutid_cache = 0x7f0a05ce;

  public static final int transition_transform = 0x7f0a05cf;

  public static final int triangle = 0x7f0a05d0;

  /**
   * tvAddOnDescription at 0x7f0a05d1, position 1489, opens the largest prefix run here: the tv
   * names with a capital third letter. They continue to tvYesHelpful at 0x7f0a0741, position 1857,
   * which makes 369 fields.
   */
  public static final int tvAddOnDescription = 0x7f0a05d1;

  public static final int tvAddOnPrice = 0x7f0a05d2;

  public static final int tvAddOnTitle = 0x7f0a05d3;

  public static final int tvAddToCalendar = 0x7f0a05d4;

  public static final int tvAddToCard = 0x7f0a05d5;

  public static final int tvAddVehicle = 0x7f0a05d6;

  public static final int tvAddressDetail = 0x7f0a05d7;

  public static final int tvAddressTitle = 0x7f0a05d8;

  public static final int tvAgreeTerms = 0x7f0a05d9;

  public static final int tvAlertDescription = 0x7f0a05da;

  public static final int tvAlertMessage = 0x7f0a05db;

  public static final int tvAlertTitle = 0x7f0a05dc;

  public static final int tvAllowCallLate = 0x7f0a05dd;

  public static final int tvAmount = 0x7f0a05de;

  public static final int tvAmountCurrency = 0x7f0a05df;

  public static final int tvApplyPromo = 0x7f0a05e0;

  public static final int tvArticle = 0x7f0a05e1;

  public static final int tvAvailablePoints = 0x7f0a05e2;

  public static final int tvBackDateTime = 0x7f0a05e3;

  public static final int tvBackDateTimeTitle = 0x7f0a05e4;

  public static final int tvBacksideDescription = 0x7f0a05e5;

  public static final int tvBacksideTitle = 0x7f0a05e6;

  public static final int tvBatteryDesc = 0x7f0a05e7;

  public static final int tvBatteryTitle = 0x7f0a05e8;

  public static final int tvBeGoldDesc = 0x7f0a05e9;

  public static final int tvBeGoldLearnMore = 0x7f0a05ea;

  public static final int tvBeGoldTitle = 0x7f0a05eb;

  public static final int tvBenefit = 0x7f0a05ec;

  public static final int tvBenefitAmount = 0x7f0a05ed;

  public static final int tvBenefits = 0x7f0a05ee;

  public static final int tvBenefitsNote = 0x7f0a05ef;

  public static final int tvBike = 0x7f0a05f0;

  public static final int tvBoat = 0x7f0a05f1;

  public static final int tvBoatName = 0x7f0a05f2;

  public static final int tvBoatNameHeader = 0x7f0a05f3;

  public static final int tvBrand = 0x7f0a05f4;

  public static final int tvBrandModel = 0x7f0a05f5;

  public static final int tvBugSubtitle = 0x7f0a05f6;

  public static final int tvBugTitle = 0x7f0a05f7;

  public static final int tvCVVTitle = 0x7f0a05f8;

  public static final int tvCalendarType = 0x7f0a05f9;

  public static final int tvCallLateState = 0x7f0a05fa;

  public static final int tvCancel = 0x7f0a05fb;

  public static final int tvCancelOrder = 0x7f0a05fc;

  public static final int tvCancellationReason = 0x7f0a05fd;

  public static final int tvCancelledOrder = 0x7f0a05fe;

  public static final int tvCancelledOrderReason = 0x7f0a05ff;

  public static final int tvCancelledOrderReasonTitle = 0x7f0a0600;

  public static final int tvCar = 0x7f0a0601;

  public static final int tvCarDetail = 0x7f0a0602;

  public static final int tvCardNumber = 0x7f0a0603;

  public static final int tvCardText = 0x7f0a0604;

  public static final int tvCarwashDesc = 0x7f0a0605;

  public static final int tvCarwashTitle = 0x7f0a0606;

  public static final int tvCashPromo = 0x7f0a0607;

  public static final int tvCashPromoText = 0x7f0a0608;

  public static final int tvChangePicture = 0x7f0a0609;

  public static final int tvChangeTyre = 0x7f0a060a;

  public static final int tvChargedAmountDesc = 0x7f0a060b;

  public static final int tvChargedAmountTitle = 0x7f0a060c;

  public static final int tvChatWithUS = 0x7f0a060d;

  public static final int tvCheckout = 0x7f0a060e;

  public static final int tvChooseEmirate = 0x7f0a060f;

  public static final int tvColor = 0x7f0a0610;

  public static final int tvColorHeader = 0x7f0a0611;

  public static final int tvColorName = 0x7f0a0612;

  public static final int tvCopied = 0x7f0a0613;

  public static final int tvCountry = 0x7f0a0614;

  public static final int tvCurrentPeriodPoints = 0x7f0a0615;

  public static final int tvCurrentTier = 0x7f0a0616;

  public static final int tvCurrentTotalPoints = 0x7f0a0617;

  public static final int tvDateTime = 0x7f0a0618;

  public static final int tvDateTimeTitle = 0x7f0a0619;

  public static final int tvDelete = 0x7f0a061a;

  public static final int tvDeliveryCharge = 0x7f0a061b;

  public static final int tvDeliveryChargeText = 0x7f0a061c;

  public static final int tvDeliveryDiscount = 0x7f0a061d;

  public static final int tvDescription = 0x7f0a061e;

  public static final int tvDifferentTyres = 0x7f0a061f;

  public static final int tvDiscountTag = 0x7f0a0620;

  public static final int tvDiscountedPrice = 0x7f0a0621;

  public static final int tvEmptyAddVehicle = 0x7f0a0622;

  public static final int tvEmptyDetail = 0x7f0a0623;

  public static final int tvEmptyNoCarTitle = 0x7f0a0624;

  public static final int tvEmptyOfferText = 0x7f0a0625;

  public static final int tvEmptyResult = 0x7f0a0626;

  public static final int tvEmptyTitle = 0x7f0a0627;

  public static final int tvEngineSize = 0x7f0a0628;

  public static final int tvEngineSizeInfo = 0x7f0a0629;

  public static final int tvEnterPhoneNumber = 0x7f0a062a;

  public static final int tvError = 0x7f0a062b;

  public static final int tvErrorAmount = 0x7f0a062c;

  public static final int tvErrorEmptyTimeSLot = 0x7f0a062d;

  public static final int tvErrorMessageColor = 0x7f0a062e;

  public static final int tvErrorMessageTimeSLotNoLonger = 0x7f0a062f;

  public static final int tvErrorMessageView = 0x7f0a0630;

  public static final int tvExpirePromoCode = 0x7f0a0631;

  public static final int tvExpiryTitle = 0x7f0a0632;

  public static final int tvFaqDescription = 0x7f0a0633;

  public static final int tvFaqTitle = 0x7f0a0634;

  public static final int tvFaqs = 0x7f0a0635;

  public static final int tvFeedbackSubtitle = 0x7f0a0636;

  public static final int tvFeedbackTitle = 0x7f0a0637;

  public static final int tvFinalPrice = 0x7f0a0638;

  public static final int tvFlexible = 0x7f0a0639;

  public static final int tvForgotPassword = 0x7f0a063a;

  /**
   * The weekday names carry values in alphabetical order, not calendar order: tvFriday at
   * 0x7f0a063b is the lowest, then tvMonday 0x7f0a066e, tvSaturday, tvSunday, tvThursday,
   * tvTuesday, and tvWednesday at 0x7f0a0739 is the highest. Stepping through days by adding to a
   * value does not work.
   */
  public static final int tvFriday = 0x7f0a063b;

  public static final int tvFuelDeliveryDesc = 0x7f0a063c;

  public static final int tvFuelDeliveryTitle = 0x7f0a063d;

  public static final int tvFuelType = 0x7f0a063e;

  public static final int tvFuelTypeHeader = 0x7f0a063f;

  public static final int tvGoBack = 0x7f0a0640;

  public static final int tvGoldMaxPointToReach = 0x7f0a0641;

  public static final int tvHIWDescription = 0x7f0a0642;

  public static final int tvHIWTitle = 0x7f0a0643;

  public static final int tvHSCRequirement = 0x7f0a0644;

  public static final int tvHaveAReferralCode = 0x7f0a0645;

  public static final int tvHeader = 0x7f0a0646;

  public static final int tvHeaderDescription = 0x7f0a0647;

  public static final int tvHeaderMessage = 0x7f0a0648;

  public static final int tvHeaderTitle = 0x7f0a0649;

  public static final int tvHelpCentreDetail = 0x7f0a064a;

  public static final int tvHelpCentreTitle = 0x7f0a064b;

  public static final int tvHoldAmountDesc = 0x7f0a064c;

  public static final int tvHowItWorks = 0x7f0a064d;

  public static final int tvIdeaSubtitle = 0x7f0a064e;

  public static final int tvIdeaTitle = 0x7f0a064f;

  public static final int tvIndoorsParkingNote = 0x7f0a0650;

  public static final int tvInfo = 0x7f0a0651;

  public static final int tvInitials = 0x7f0a0652;

  public static final int tvInternetError = 0x7f0a0653;

  public static final int tvLearnMore = 0x7f0a0654;

  public static final int tvLength = 0x7f0a0655;

  public static final int tvLoadingDescription = 0x7f0a0656;

  public static final int tvLoadingTitle = 0x7f0a0657;

  /**
   * tvLoadingVehicleName1 sorts before tvLoadingView1 to tvLoadingView3 because the 'e' of Vehicle
   * precedes the 'i' of View; the three View names then take 0x7f0a0659 to 0x7f0a065b.
   */
  public static final int tvLoadingVehicleName1 = 0x7f0a0658;

  public static final int tvLoadingView1 = 0x7f0a0659;

  public static final int tvLoadingView2 = 0x7f0a065a;

  public static final int tvLoadingView3 = 0x7f0a065b;

  public static final int tvLocationAddressDescription = 0x7f0a065c;

  public static final int tvLocationAddressHeader = 0x7f0a065d;

  public static final int tvLocationAddressNote = 0x7f0a065e;

  public static final int tvLocationAddressTitle = 0x7f0a065f;

  public static final int tvLocationFullAddress = 0x7f0a0660;

  public static final int tvLocationNote = 0x7f0a0661;

  public static final int tvLoyaltyWelocmeDesc = 0x7f0a0662;

  public static final int tvLoyaltyWelocmeTitle = 0x7f0a0663;

  public static final int tvMake = 0x7f0a0664;

  public static final int tvMakeModel = 0x7f0a0665;

  public static final int tvMakeModelHeader = 0x7f0a0666;

  public static final int tvMaybeLater = 0x7f0a0667;

  public static final int tvMessage = 0x7f0a0668;

  public static final int tvMinOrderDesc = 0x7f0a0669;

  public static final int tvMobile = 0x7f0a066a;

  public static final int tvMobileHeader = 0x7f0a066b;

  public static final int tvModel = 0x7f0a066c;

  public static final int tvModelYear = 0x7f0a066d;

  public static final int tvMonday = 0x7f0a066e;

  public static final int tvMyOffers = 0x7f0a066f;

  public static final int tvMyOffersDesc = 0x7f0a0670;

  /**
   * tvMyOffersExpiry and tvMyOffersExpiry1 (0x7f0a0671, 0x7f0a0672) are followed by
   * tvMyOffersHeader and then tvMyOffersTitle and tvMyOffersTitle1 (0x7f0a0674, 0x7f0a0675); each
   * suffixed name comes right after its plain form.
   */
  public static final int tvMyOffersExpiry = 0x7f0a0671;

  public static final int tvMyOffersExpiry1 = 0x7f0a0672;

  public static final int tvMyOffersHeader = 0x7f0a0673;

  public static final int tvMyOffersTitle = 0x7f0a0674;

  public static final int tvMyOffersTitle1 = 0x7f0a0675;

  public static final int tvName = 0x7f0a0676;

  public static final int tvNeedHelp = 0x7f0a0677;

  public static final int tvNewTag = 0x7f0a0678;

  public static final int tvNextTier = 0x7f0a0679;

  public static final int tvNoCarTitle = 0x7f0a067a;

  public static final int tvNoCarTitleDetail = 0x7f0a067b;

  public static final int tvNoServices = 0x7f0a067c;

  public static final int tvNoTimeSlotFound = 0x7f0a067d;

  public static final int tvNotAvailable = 0x7f0a067e;

  public static final int tvNotHelpfulReason = 0x7f0a067f;

  public static final int tvNotNow = 0x7f0a0680;

  /**
   * tvNote1 to tvNote3 are consecutive at 0x7f0a0681 to 0x7f0a0683; tvNotificationDate follows
   * because after 'tvNot' the 'i' ranks above 'e'.
   */
  public static final int tvNote1 = 0x7f0a0681;

  public static final int tvNote2 = 0x7f0a0682;

  public static final int tvNote3 = 0x7f0a0683;

  public static final int tvNotificationDate = 0x7f0a0684;

  public static final int tvNumberTitle = 0x7f0a0685;

  public static final int tvOfferCharge = 0x7f0a0686;

  public static final int tvOfferDiscount = 0x7f0a0687;

  public static final int tvOfferDiscountText = 0x7f0a0688;

  public static final int tvOfferExpiry = 0x7f0a0689;

  public static final int tvOfferPrice = 0x7f0a068a;

  public static final int tvOfferSubtitle = 0x7f0a068b;

  public static final int tvOfferTitle = 0x7f0a068c;

  public static final int tvOilChangeDesc = 0x7f0a068d;

  public static final int tvOilChangeTitle = 0x7f0a068e;

  public static final int tvOld = 0x7f0a068f;

  public static final int tvOrderCancelledDesc = 0x7f0a0690;

  public static final int tvOrderCancelledTitle = 0x7f0a0691;

  public static final int tvOrderCompletedDesc = 0x7f0a0692;

  public static final int tvOrderCompletedTitle = 0x7f0a0693;

  public static final int tvOrderDelay = 0x7f0a0694;

  public static final int tvOrderDesc = 0x7f0a0695;

  public static final int tvOrderId = 0x7f0a0696;

  public static final int tvOrderIdTitle = 0x7f0a0697;

  public static final int tvOrderTitle = 0x7f0a0698;

  public static final int tvOrigin = 0x7f0a0699;

  public static final int tvOriginalPrice = 0x7f0a069a;

  public static final int tvOther = 0x7f0a069b;

  public static final int tvOverview = 0x7f0a069c;

  public static final int tvPaidByCardAmount = 0x7f0a069d;

  public static final int tvPaidByCardText = 0x7f0a069e;

  public static final int tvPaidByWalletAmount = 0x7f0a069f;

  public static final int tvPaidByWalletText = 0x7f0a06a0;

  public static final int tvParkedHere = 0x7f0a06a1;

  public static final int tvParkingType = 0x7f0a06a2;

  public static final int tvPaymentHeader = 0x7f0a06a3;

  public static final int tvPeopleAdd = 0x7f0a06a4;

  public static final int tvPlaceOrder = 0x7f0a06a5;

  public static final int tvPlate = 0x7f0a06a6;

  public static final int tvPlateCodeDesc = 0x7f0a06a7;

  public static final int tvPlateHeader = 0x7f0a06a8;

  public static final int tvPlateTitle = 0x7f0a06a9;

  public static final int tvPoints = 0x7f0a06aa;

  public static final int tvPointsToWalletTitle = 0x7f0a06ab;

  public static final int tvPointsValidTill = 0x7f0a06ac;

  public static final int tvPrice = 0x7f0a06ad;

  public static final int tvPriceDiscount = 0x7f0a06ae;

  public static final int tvPricesNote = 0x7f0a06af;

  public static final int tvPrivacyPolicy = 0x7f0a06b0;

  public static final int tvProduct = 0x7f0a06b1;

  public static final int tvProductDescription = 0x7f0a06b2;

  public static final int tvProductInfo = 0x7f0a06b3;

  public static final int tvProductPrice = 0x7f0a06b4;

  public static final int tvProductTitle = 0x7f0a06b5;

  public static final int tvProfileDescription = 0x7f0a06b6;

  public static final int tvProfileTitle = 0x7f0a06b7;

  public static final int tvPromoCode = 0x7f0a06b8;

  public static final int tvPromoCodeText = 0x7f0a06b9;

  public static final int tvPromoCodeTitle = 0x7f0a06ba;

  public static final int tvPromoError = 0x7f0a06bb;

  public static final int tvPromotionDetail = 0x7f0a06bc;

  public static final int tvPromotionTitle = 0x7f0a06bd;

  public static final int tvPurchaseDate = 0x7f0a06be;

  public static final int tvPurchaseDateText = 0x7f0a06bf;

  public static final int tvQuestion = 0x7f0a06c0;

  public static final int tvRatingInfo = 0x7f0a06c1;

  public static final int tvRecentTransactionHeader = 0x7f0a06c2;

  public static final int tvRecommended = 0x7f0a06c3;

  public static final int tvRedeemAmount = 0x7f0a06c4;

  public static final int tvRedeemAmountTitle = 0x7f0a06c5;

  public static final int tvRedeemPoints = 0x7f0a06c6;

  public static final int tvReferralDescription = 0x7f0a06c7;

  public static final int tvReferralTitle = 0x7f0a06c8;

  public static final int tvRemaingPointText = 0x7f0a06c9;

  public static final int tvRemove = 0x7f0a06ca;

  public static final int tvRemoveReferralCode = 0x7f0a06cb;

  public static final int tvReorderChat = 0x7f0a06cc;

  public static final int tvResendOTP = 0x7f0a06cd;

  public static final int tvRewardDesc = 0x7f0a06ce;

  public static final int tvRewardsPoint = 0x7f0a06cf;

  public static final int tvRewardsTitle = 0x7f0a06d0;

  public static final int tvRimDescription = 0x7f0a06d1;

  public static final int tvRimTitle = 0x7f0a06d2;

  public static final int tvSaturday = 0x7f0a06d3;

  public static final int tvSavedLocation = 0x7f0a06d4;

  public static final int tvSavedLocationHome = 0x7f0a06d5;

  public static final int tvSavedLocationWork = 0x7f0a06d6;

  public static final int tvSeadsrch = 0x7f0a06d7;

  public static final int tvSecondary = 0x7f0a06d8;

  public static final int tvSection = 0x7f0a06d9;

  public static final int tvSelectService = 0x7f0a06da;

  public static final int tvSelectedAddOnName = 0x7f0a06db;

  public static final int tvSelectedAddOnPrice = 0x7f0a06dc;

  public static final int tvSelectedEmirate = 0x7f0a06dd;

  public static final int tvSelectedTimeSlotTitle = 0x7f0a06de;

  public static final int tvSelectedVehicleTitle = 0x7f0a06df;

  public static final int tvService = 0x7f0a06e0;

  public static final int tvServiceDescription = 0x7f0a06e1;

  public static final int tvServiceHeader = 0x7f0a06e2;

  public static final int tvServiceNote = 0x7f0a06e3;

  public static final int tvServiceTitle = 0x7f0a06e4;

  public static final int tvSetDefault = 0x7f0a06e5;

  public static final int tvSetPrice = 0x7f0a06e6;

  public static final int tvSetPriceCurrency = 0x7f0a06e7;

  public static final int tvSetPriceDesc = 0x7f0a06e8;

  public static final int tvSetPriceDiscount = 0x7f0a06e9;

  public static final int tvShareInvite = 0x7f0a06ea;

  public static final int tvShareInviteText = 0x7f0a06eb;

  public static final int tvSignIn = 0x7f0a06ec;

  public static final int tvSize = 0x7f0a06ed;

  public static final int tvSkip = 0x7f0a06ee;

  public static final int tvStandard = 0x7f0a06ef;

  public static final int tvStatus = 0x7f0a06f0;

  public static final int tvStatusProgress = 0x7f0a06f1;

  /**
   * tvSubTitle (0x7f0a06f2) and tvSubtitle (0x7f0a06f8) differ only in the case of one 'T'. Five
   * names fall between them, tvSubTotal, tvSubTotalText, tvSubscribed and the two tvSubscription
   * names, because after 'tvSub' the capital 'T' ranks below every lowercase letter.
   */
  public static final int tvSubTitle = 0x7f0a06f2;

  public static final int tvSubTotal = 0x7f0a06f3;

  public static final int tvSubTotalText = 0x7f0a06f4;

  public static final int tvSubscribed = 0x7f0a06f5;

  public static final int tvSubscriptionFinalPackageFreeForMonth = 0x7f0a06f6;

  public static final int tvSubscriptionOrderStatus = 0x7f0a06f7;

  public static final int tvSubtitle = 0x7f0a06f8;

  public static final int tvSummerMessageDesc = 0x7f0a06f9;

  public static final int tvSunday = 0x7f0a06fa;

  public static final int tvSupportCardInfo = 0x7f0a06fb;

  public static final int tvTag = 0x7f0a06fc;

  public static final int tvTellUsWasHelpful = 0x7f0a06fd;

  public static final int tvThankForFeedback = 0x7f0a06fe;

  public static final int tvThankYou = 0x7f0a06ff;

  public static final int tvThursday = 0x7f0a0700;

  public static final int tvTime = 0x7f0a0701;

  public static final int tvTimeDate = 0x7f0a0702;

  public static final int tvTimeDateText = 0x7f0a0703;

  public static final int tvTimeSlot = 0x7f0a0704;

  public static final int tvTimeSlotDay = 0x7f0a0705;

  public static final int tvTimeSlotTime = 0x7f0a0706;

  public static final int tvTimeSlotTimeHeader = 0x7f0a0707;

  /**
   * tvTitle is position 1800: its value minus the 0x7f0a0000 base leaves 0x708, which is 7 times
   * 256 plus 8.
   */
  public static final int tvTitle = 0x7f0a0708;

  public static final int tvTopUpWallet = 0x7f0a0709;

  public static final int tvTopupCredit = 0x7f0a070a;

  public static final int tvTotal = 0x7f0a070b;

  public static final int tvTotalAmount = 0x7f0a070c;

  public static final int tvTotalAvailablePoints = 0x7f0a070d;

  public static final int tvTotalBoughtOffers = 0x7f0a070e;

  public static final int tvTotalCurrency = 0x7f0a070f;

  public static final int tvTotalHeader = 0x7f0a0710;

  public static final int tvTotalText = 0x7f0a0711;

  public static final int tvTransactionAmount = 0x7f0a0712;

  public static final int tvTransactionDateTime = 0x7f0a0713;

  public static final int tvTransactionTitle = 0x7f0a0714;

  public static final int tvTuesday = 0x7f0a0715;

  public static final int tvType = 0x7f0a0716;

  public static final int tvTyreDesc = 0x7f0a0717;

  public static final int tvTyreSize = 0x7f0a0718;

  public static final int tvTyreTitle = 0x7f0a0719;

  public static final int tvTyresCount = 0x7f0a071a;

  public static final int tvUnderBonnetDescription = 0x7f0a071b;

  public static final int tvUnderBonnetTitle = 0x7f0a071c;

  public static final int tvUnderMaintenanceHeader = 0x7f0a071d;

  public static final int tvUnderMaintenanceTitle = 0x7f0a071e;

  public static final int tvUnitPrice = 0x7f0a071f;

  /**
   * tvVat and tvVatText take 0x7f0a0720 and 0x7f0a0721 as a prefix pair, and tvVehicleDetail
   * follows since 'e' ranks above 'a'.
   */
  public static final int tvVat = 0x7f0a0720;

  public static final int tvVatText = 0x7f0a0721;

  public static final int tvVehicleDetail = 0x7f0a0722;

  public static final int tvVehicleHeader = 0x7f0a0723;

  public static final int tvVehicleManualDescription = 0x7f0a0724;

  public static final int tvVehicleManualTitle = 0x7f0a0725;

  public static final int tvVehicleName1 = 0x7f0a0726;

  public static final int tvVehicleSelectFuel = 0x7f0a0727;

  public static final int tvVehicleStatus = 0x7f0a0728;

  public static final int tvVehicleStatusBg = 0x7f0a0729;

  public static final int tvVehicleTitle = 0x7f0a072a;

  public static final int tvVehicleTitle1 = 0x7f0a072b;

  public static final int tvViewAllLess = 0x7f0a072c;

  public static final int tvViewAllOffer = 0x7f0a072d;

  public static final int tvViewAllRecentTransaction = 0x7f0a072e;

  public static final int tvWalletAvailableCredit = 0x7f0a072f;

  public static final int tvWalletBalance = 0x7f0a0730;

  public static final int tvWalletCredit = 0x7f0a0731;

  public static final int tvWalletCreditRemaining = 0x7f0a0732;

  public static final int tvWalletHeader = 0x7f0a0733;

  public static final int tvWalletSubHeader = 0x7f0a0734;

  public static final int tvWalletTitle = 0x7f0a0735;

  public static final int tvWarrantyInfo = 0x7f0a0736;

  public static final int tvWarrenty = 0x7f0a0737;

  public static final int tvWasHelpful = 0x7f0a0738;

  public static final int tvWednesday = 0x7f0a0739;

  public static final int tvWelcomeHeader = 0x7f0a073a;

  public static final int tvWelocmeDesc = 0x7f0a073b;

  public static final int tvWelocmeTitle = 0x7f0a073c;

  public static final int tvWhatInclude = 0x7f0a073d;

  public static final int tvWhereEngineSize = 0x7f0a073e;

  public static final int tvWidthDescription = 0x7f0a073f;

  public static final int tvWidthTitle = 0x7f0a0740;

  /**
   * tvYesHelpful (0x7f0a0741) ends the run of tv names with a capital third letter. tv_title
   * follows at 0x7f0a0742, and only then come the lowercase ones, tvfinalPriceCurrency at
   * 0x7f0a0743 and the tvoffer names up to 0x7f0a0746.
   */
  public static final int tvYesHelpful = 0x7f0a0741;

  public static final int tv_title = 0x7f0a0742;

  public static final int tvfinalPriceCurrency = 0x7f0a0743;

  public static final int tvofferExpiredIn = 0x7f0a0744;

  public static final int tvofferHeader = 0x7f0a0745;

  /**
   * tvofferTitle (0x7f0a0746) and tvOfferTitle (0x7f0a068c) are distinct constants 186 apart; a
   * check written against one of them never matches the other.
   */
  public static final int tvofferTitle = 0x7f0a0746;

  public static final int typing_indicator = 0x7f0a0747;

  /**
   * unchecked (0x7f0a0748) and checked (0x7f0a011d) are separate values with no arithmetic link,
   * so neither can be computed from the other; the same holds for unlabeled and labeled.
   */
  public static final int unchecked = 0x7f0a0748;

  public static final int uniform = 0x7f0a0749;

  public static final int unknown = 0x7f0a074a;

  public static final int unlabeled = 0x7f0a074b;

  public static final int unread_notification = 0x7f0a074c;

  public static final int up = 0x7f0a074d;

  public static final int upvote_button = 0x7f0a074e;

  public static final int upvote_button_frame = 0x7f0a074f;

  public static final int url = 0x7f0a0750;

  public static final int useLogo = 0x7f0a0751;

  /**
   * The v names with a capital second letter run from here at 0x7f0a0752 to vTopDivider at
   * 0x7f0a076d, 28 fields. They sort before vertical because the 'e' in its second position is
   * lowercase.
   */
  public static final int vAvailablePoints = 0x7f0a0752;

  public static final int vBackgroundBottom = 0x7f0a0753;

  public static final int vBackgroundTop = 0x7f0a0754;

  public static final int vBenefitAmount = 0x7f0a0755;

  public static final int vBottomDivider = 0x7f0a0756;

  public static final int vCurrentPeriodPoints = 0x7f0a0757;

  public static final int vCurrentTier = 0x7f0a0758;

  public static final int vDivider = 0x7f0a0759;

  public static final int vDividerBug = 0x7f0a075a;

  public static final int vDividerExpiry = 0x7f0a075b;

  public static final int vDividerFeedback = 0x7f0a075c;

  public static final int vDividerIdea = 0x7f0a075d;

  public static final int vDividerTop = 0x7f0a075e;

  public static final int vDividerTop2 = 0x7f0a075f;

  public static final int vDrag = 0x7f0a0760;

  public static final int vInfo = 0x7f0a0761;

  public static final int vInfoBackground = 0x7f0a0762;

  public static final int vLoyaltyWelcomeBackground = 0x7f0a0763;

  public static final int vMakeDivider = 0x7f0a0764;

  public static final int vMinPoints = 0x7f0a0765;

  public static final int vNextTier = 0x7f0a0766;

  public static final int vNoteDivider = 0x7f0a0767;

  public static final int vPoints = 0x7f0a0768;

  public static final int vRedeem = 0x7f0a0769;

  public static final int vServicesDivider = 0x7f0a076a;

  public static final int vShadow = 0x7f0a076b;

  public static final int vSkipDivider = 0x7f0a076c;

  public static final int vTopDivider = 0x7f0a076d;

  public static final int vertical = 0x7f0a076e;

  public static final int video_frame = 0x7f0a076f;

  /**
   * view1 to view4 take 0x7f0a0770 to 0x7f0a0773 and come before viewAddNewAddress. With single
   * digits, viewN is view1 plus N minus 1; for example view4 is 0x7f0a0770 plus 3.
   */
  public static final int view1 = 0x7f0a0770;

  public static final int view2 = 0x7f0a0771;

  public static final int view3 = 0x7f0a0772;

  public static final int view4 = 0x7f0a0773;

  public static final int viewAddNewAddress = 0x7f0a0774;

  public static final int viewBottom = 0x7f0a0775;

  public static final int viewBottomLine = 0x7f0a0776;

  public static final int viewCountryCode = 0x7f0a0777;

  public static final int viewDivider = 0x7f0a0778;

  public static final int viewDivider1 = 0x7f0a0779;

  public static final int viewDividerArticle = 0x7f0a077a;

  public static final int viewDividerCar = 0x7f0a077b;

  public static final int viewDividerHistory = 0x7f0a077c;

  public static final int viewIndicator1 = 0x7f0a077d;

  public static final int viewIndicator2 = 0x7f0a077e;

  public static final int viewLineBottomCard = 0x7f0a077f;

  public static final int viewLoadingDivider = 0x7f0a0780;

  public static final int viewOverview = 0x7f0a0781;

  /**
   * viewPager (0x7f0a0782) and view_pager (0x7f0a078c) are separate constants ten apart. Every
   * view name with a capital after 'view' sorts before any view_ name, which is why viewTop lies
   * between them.
   */
  public static final int viewPager = 0x7f0a0782;

  public static final int viewPaidByBottomLine = 0x7f0a0783;

  public static final int viewTop = 0x7f0a0784;

  public static final int view_article_attachment_coordinator = 0x7f0a0785;

  public static final int view_article_attachment_list = 0x7f0a0786;

  public static final int view_article_compat_shadow = 0x7f0a0787;

  public static final int view_article_content_webview = 0x7f0a0788;

  public static final int view_article_progress = 0x7f0a0789;

  public static final int view_article_toolbar = 0x7f0a078a;

  public static final int view_offset_helper = 0x7f0a078b;

  public static final int view_pager = 0x7f0a078c;

  public static final int viewpump_tag_id = 0x7f0a078d;

  public static final int visible = 0x7f0a078e;

  public static final int visible_removing_fragment_view_tag = 0x7f0a078f;

  public static final int vote_was_this_helpful = 0x7f0a0790;

  public static final int vpActiveOrder = 0x7f0a0791;

  public static final int vpThumbs = 0x7f0a0792;

  /**
   * webview (0x7f0a0793) falls among the w names by plain letter order, before wide, and
   * wvHelpCentreDetail and wvWebsite come last at 0x7f0a079b and 0x7f0a079c because their 'v'
   * ranks above the 'r' of wrap.
   */
  public static final int webview = 0x7f0a0793;

  public static final int wide = 0x7f0a0794;

  public static final int widget_container = 0x7f0a0795;

  public static final int window = 0x7f0a0796;

  public static final int withText = 0x7f0a0797;

  public static final int worm = 0x7f0a0798;

  /**
   * wrap and wrap_content are a prefix pair at 0x7f0a0799 and 0x7f0a079a; the shorter name comes
   * first.
   */
  public static final int wrap = 0x7f0a0799;

  public static final int wrap_content = 0x7f0a079a;

  public static final int wvHelpCentreDetail = 0x7f0a079b;

  public static final int wvWebsite = 0x7f0a079c;

  /**
   * zs_avatar_view_image_view and zs_avatar_view_text_view (0x7f0a079d, 0x7f0a079e) precede the
   * five zs_request_toolbar_avatar_ names, because after the shared 'zs_' the 'a' ranks below 'r'.
   */
  public static final int zs_avatar_view_image_view = 0x7f0a079d;

  public static final int zs_avatar_view_text_view = 0x7f0a079e;

  /**
   * The five zs_request_toolbar_avatar_ names take consecutive values. With single-digit suffixes,
   * _3 is _1 plus 2, which is 0x7f0a07a1.
   */
  public static final int zs_request_toolbar_avatar_1 = 0x7f0a079f;

  public static final int zs_request_toolbar_avatar_2 = 0x7f0a07a0;

  public static final int zs_request_toolbar_avatar_3 = 0x7f0a07a1;

  public static final int zs_request_toolbar_avatar_4 = 0x7f0a07a2;

  public static final int zs_request_toolbar_avatar_5 = 0x7f0a07a3;

  /**
   * The zui_ names are the final run, 0x7f0a07a4 to 0x7f0a07d5, 50 fields. They sort after the zs_
   * names because 'u' outranks 's'.
   */
  public static final int zui_action_option_name = 0x7f0a07a4;

  public static final int zui_agent_message_cell_text_field = 0x7f0a07a5;

  public static final int zui_answer_bot_action_options_header = 0x7f0a07a6;

  public static final int zui_article_icon = 0x7f0a07a7;

  public static final int zui_article_snippet = 0x7f0a07a8;

  public static final int zui_article_title = 0x7f0a07a9;

  public static final int zui_avatar_image = 0x7f0a07aa;

  public static final int zui_avatar_letter = 0x7f0a07ab;

  public static final int zui_cell_action_options_container = 0x7f0a07ac;

  public static final int zui_cell_agent_file_view = 0x7f0a07ad;

  public static final int zui_cell_agent_image_view = 0x7f0a07ae;

  public static final int zui_cell_agent_message = 0x7f0a07af;

  public static final int zui_cell_end_user_file_view = 0x7f0a07b0;

  public static final int zui_cell_end_user_image = 0x7f0a07b1;

  public static final int zui_cell_end_user_message = 0x7f0a07b2;

  public static final int zui_cell_file_app_icon = 0x7f0a07b3;

  public static final int zui_cell_file_container = 0x7f0a07b4;

  public static final int zui_cell_file_description = 0x7f0a07b5;

  public static final int zui_cell_file_upload_progress = 0x7f0a07b6;

  public static final int zui_cell_label_message = 0x7f0a07b7;

  public static final int zui_cell_label_supplementary_label = 0x7f0a07b8;

  public static final int zui_cell_label_text_field = 0x7f0a07b9;

  public static final int zui_cell_status_view = 0x7f0a07ba;

  public static final int zui_cell_typing_indicator_image = 0x7f0a07bb;

  public static final int zui_container_web_view = 0x7f0a07bc;

  public static final int zui_end_user_message_cell_text_field = 0x7f0a07bd;

  public static final int zui_failed_message_delete = 0x7f0a07be;

  public static final int zui_failed_message_retry = 0x7f0a07bf;

  public static final int zui_file_cell_name = 0x7f0a07c0;

  /**
   * zui_first_article_suggestion (0x7f0a07c1), zui_second_article_suggestion (0x7f0a07cf) and
   * zui_third_article_suggestion (0x7f0a07d1) are spread by alphabetical position, so their values
   * do not rise in steps of one from first to third.
   */
  public static final int zui_first_article_suggestion = 0x7f0a07c1;

  public static final int zui_header_article_suggestions = 0x7f0a07c2;

  public static final int zui_image_cell_image = 0x7f0a07c3;

  public static final int zui_input_box = 0x7f0a07c4;

  public static final int zui_lost_connection_button = 0x7f0a07c5;

  public static final int zui_lost_connection_label = 0x7f0a07c6;

  public static final int zui_lost_connection_view = 0x7f0a07c7;

  public static final int zui_message_copy = 0x7f0a07c8;

  public static final int zui_navbar = 0x7f0a07c9;

  /**
   * zui_progressBar (0x7f0a07ca) and zui_progressbar (0x7f0a07cb) are adjacent but unequal, with
   * the capital 'B' sorting first. The compiler accepts either name, so code must use the exact
   * one it means.
   */
  public static final int zui_progressBar = 0x7f0a07ca;

  public static final int zui_progressbar = 0x7f0a07cb;

  public static final int zui_recycler_view = 0x7f0a07cc;

  public static final int zui_response_option_text = 0x7f0a07cd;

  public static final int zui_response_options_recycler = 0x7f0a07ce;

  public static final int zui_second_article_suggestion = 0x7f0a07cf;

  public static final int zui_system_message_text = 0x7f0a07d0;

  public static final int zui_third_article_suggestion = 0x7f0a07d1;

  public static final int zui_toolbar = 0x7f0a07d2;

  public static final int zui_view_input_box = 0x7f0a07d3;

  public static final int zui_view_messaging = 0x7f0a07d4;

  /**
   * Last field: at position 2005 it shows the class holds 2006 constants. Its value 0x7f0a07d5 is
   * 2131363797 in decimal, the largest here and still well below Integer.MAX_VALUE.
   */
  public static final int zui_webview = 0x7f0a07d5;

  /**
   * The only constructor, private and empty, so no instance can be made outside this class;
   * nothing in the class calls it either.
   */
  private R$id() {
  }
}
