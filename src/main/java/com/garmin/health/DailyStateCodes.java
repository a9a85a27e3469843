/*
 * Defines the integer codes for a daily state and a two-way lookup between each code and its
 * upper-case name. The codes follow the comment headings: 0 to 93 for early morning, 300 for no
 * data, and four bands of 72 codes each (301-372, 373-444, 445-516, 517-588) that repeat one
 * layout at the same offsets. getStateName turns a code into its name and getStateCode turns a
 * name back into its code. Both read only STATE_NAMES, which is filled once during class
 * initialization. An unknown code yields an empty name, and an unknown name yields DEFAULT_STATE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * The Daily State Codes.
 */
public class DailyStateCodes {
    // Early Morning
    public static final int STATE_0 = 0;
    /**
     * Each STATE_n constant holds the integer n, so the suffix is the value itself. STATE_NAMES
     * below is keyed by the same numbers written as literals, not by these constants. A code that
     * is added or renumbered here therefore also needs a matching put call in that table; without
     * one, getStateName returns an empty string for it and getStateCode can never produce it.
     */
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;
    public static final int STATE_14 = 14;
    public static final int STATE_15 = 15;
    public static final int STATE_16 = 16;
    public static final int STATE_17 = 17;
    /**
     * Codes 18 to 24 are the high/moderate entries whose names carry
     * BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER. They sit between the plain high/moderate
     * combinations (2 to 17) and the jet-lag combinations (25 to 35), so 1 to 35 is one contiguous
     * high/moderate group.
     */
    public static final int STATE_18 = 18;
    public static final int STATE_19 = 19;
    public static final int STATE_20 = 20;
    public static final int STATE_21 = 21;
    public static final int STATE_22 = 22;
    public static final int STATE_23 = 23;
    public static final int STATE_24 = 24;
    /**
     * Codes 25 to 35 are the high/moderate JET_LAG combinations. Code 35 is the last high/moderate
     * code; the LOW group starts directly at 36, with no gap.
     */
    public static final int STATE_25 = 25;
    public static final int STATE_26 = 26;
    public static final int STATE_27 = 27;
    public static final int STATE_28 = 28;
    public static final int STATE_29 = 29;
    public static final int STATE_30 = 30;
    public static final int STATE_31 = 31;
    public static final int STATE_32 = 32;
    public static final int STATE_33 = 33;
    public static final int STATE_34 = 34;
    public static final int STATE_35 = 35;
    /**
     * Code 36 opens the LOW group, which runs to 74. Going by the names in STATE_NAMES, 36 is its
     * EVENT code, 37 to 52 carry SHORT_SLEEP, 53 to 63 GOOD_SLEEP_DURATION and 64 to 74 JET_LAG.
     */
    public static final int STATE_36 = 36;
    public static final int STATE_37 = 37;
    public static final int STATE_38 = 38;
    public static final int STATE_39 = 39;
    public static final int STATE_40 = 40;
    public static final int STATE_41 = 41;
    public static final int STATE_42 = 42;
    public static final int STATE_43 = 43;
    public static final int STATE_44 = 44;
    public static final int STATE_45 = 45;
    public static final int STATE_46 = 46;
    public static final int STATE_47 = 47;
    public static final int STATE_48 = 48;
    public static final int STATE_49 = 49;
    public static final int STATE_50 = 50;
    public static final int STATE_51 = 51;
    public static final int STATE_52 = 52;
    /**
     * Codes 53 to 63 are the LOW/GOOD_SLEEP_DURATION combinations, eleven codes in all. That is
     * five fewer than the sixteen SHORT_SLEEP codes before them, so the offsets of matching
     * factors differ between the two sub-groups.
     */
    public static final int STATE_53 = 53;
    public static final int STATE_54 = 54;
    public static final int STATE_55 = 55;
    public static final int STATE_56 = 56;
    public static final int STATE_57 = 57;
    public static final int STATE_58 = 58;
    public static final int STATE_59 = 59;
    public static final int STATE_60 = 60;
    public static final int STATE_61 = 61;
    public static final int STATE_62 = 62;
    public static final int STATE_63 = 63;
    /**
     * Codes 64 to 74 are the LOW/JET_LAG combinations. Their factor pairs do not include
     * BB_YESTERDAY_MORNING, which is why this sub-group has eleven codes rather than sixteen.
     */
    public static final int STATE_64 = 64;
    public static final int STATE_65 = 65;
    public static final int STATE_66 = 66;
    public static final int STATE_67 = 67;
    public static final int STATE_68 = 68;
    public static final int STATE_69 = 69;
    public static final int STATE_70 = 70;
    public static final int STATE_71 = 71;
    public static final int STATE_72 = 72;
    public static final int STATE_73 = 73;
    public static final int STATE_74 = 74;
    /**
     * Codes 75 to 92 form the VERY_LOW group. Code 75 is its EVENT code, 76 to 91 combine factors
     * with no sleep-length qualifier, and 92 is a single jet-lag code.
     */
    public static final int STATE_75 = 75;
    public static final int STATE_76 = 76;
    public static final int STATE_77 = 77;
    public static final int STATE_78 = 78;
    public static final int STATE_79 = 79;
    public static final int STATE_80 = 80;
    public static final int STATE_81 = 81;
    public static final int STATE_82 = 82;
    public static final int STATE_83 = 83;
    public static final int STATE_84 = 84;
    public static final int STATE_85 = 85;
    public static final int STATE_86 = 86;
    public static final int STATE_87 = 87;
    public static final int STATE_88 = 88;
    public static final int STATE_89 = 89;
    public static final int STATE_90 = 90;
    public static final int STATE_91 = 91;
    /**
     * Code 92 is the only VERY_LOW jet-lag code; unlike the other two levels, it is not split by
     * factor.
     */
    public static final int STATE_92 = 92;
    /**
     * Code 93 closes the early-morning range and is named EARLY_MORNING_NO_DATA. STATE_300 below
     * is a different code, whose name NO_DATA has no band prefix. Values 94 to 299 are not
     * defined, so getStateName(150) returns an empty string.
     */
    public static final int STATE_93 = 93;

    // No data
    public static final int STATE_300 = 300;

    // Morning
    public static final int STATE_301 = 301;
    /**
     * Codes 301 to 372 use a 72-entry layout that the Day, Sleep preparation and Sleep time passed
     * bands repeat at the same offsets, each band starting 72 above the previous one. Offset 0 is
     * 301, 373, 445 and 517. Offset 6, for example, is MORNING_BALANCED_AND_INACTIVE at 307, DAY_
     * at 379, SLEEP_PREPARATION_ at 451 and SLEEP_TIME_PASSED_ at 523.
     */
    public static final int STATE_302 = 302;
    public static final int STATE_303 = 303;
    public static final int STATE_304 = 304;
    public static final int STATE_305 = 305;
    public static final int STATE_306 = 306;
    public static final int STATE_307 = 307;
    public static final int STATE_308 = 308;
    public static final int STATE_309 = 309;
    public static final int STATE_310 = 310;
    /**
     * Within the 72-entry layout, offsets 0 to 9 are the INACTIVE block and offsets 10 to 19 (311
     * to 320 here) are the EXERCISE block. Each block holds a jet-lag stressful pair, a stressful
     * pair, a balanced triple and a recovering triple, which is 2 + 2 + 3 + 3 = 10 codes.
     */
    public static final int STATE_311 = 311;
    public static final int STATE_312 = 312;
    public static final int STATE_313 = 313;
    public static final int STATE_314 = 314;
    public static final int STATE_315 = 315;
    public static final int STATE_316 = 316;
    public static final int STATE_317 = 317;
    public static final int STATE_318 = 318;
    public static final int STATE_319 = 319;
    public static final int STATE_320 = 320;
    /**
     * Offsets 20 to 29 (321 to 330) are ACTIVE_AND_EXERCISE. In this block and in the two
     * intensive blocks after it, the stressful pair comes before the jet-lag pair, the reverse of
     * the INACTIVE and EXERCISE blocks. The code for a given name cannot be inferred from an
     * earlier block's order.
     */
    public static final int STATE_321 = 321;
    public static final int STATE_322 = 322;
    public static final int STATE_323 = 323;
    public static final int STATE_324 = 324;
    public static final int STATE_325 = 325;
    public static final int STATE_326 = 326;
    public static final int STATE_327 = 327;
    public static final int STATE_328 = 328;
    public static final int STATE_329 = 329;
    public static final int STATE_330 = 330;
    /**
     * Offsets 30 to 39 (331 to 340) are INTENSIVE_EXERCISE, again ten codes in the 2 + 2 + 3 + 3
     * pattern.
     */
    public static final int STATE_331 = 331;
    public static final int STATE_332 = 332;
    public static final int STATE_333 = 333;
    public static final int STATE_334 = 334;
    public static final int STATE_335 = 335;
    public static final int STATE_336 = 336;
    public static final int STATE_337 = 337;
    public static final int STATE_338 = 338;
    public static final int STATE_339 = 339;
    public static final int STATE_340 = 340;
    /**
     * Offsets 40 to 49 (341 to 350) are ACTIVE_AND_INTENSIVE_EXERCISE. This is the last of the
     * five ten-code activity blocks, so offsets 0 to 49 hold 50 codes.
     */
    public static final int STATE_341 = 341;
    public static final int STATE_342 = 342;
    public static final int STATE_343 = 343;
    public static final int STATE_344 = 344;
    public static final int STATE_345 = 345;
    public static final int STATE_346 = 346;
    public static final int STATE_347 = 347;
    public static final int STATE_348 = 348;
    public static final int STATE_349 = 349;
    public static final int STATE_350 = 350;
    /**
     * Offsets 50 to 61 (351 to 362) are the race block: three groups of four, for STRESSFUL,
     * NOT_STRESSFUL and NOT_STRESS_DATA. Each group gives race and race-completed, each with and
     * without BB_LOW.
     */
    public static final int STATE_351 = 351;
    public static final int STATE_352 = 352;
    public static final int STATE_353 = 353;
    public static final int STATE_354 = 354;
    public static final int STATE_355 = 355;
    public static final int STATE_356 = 356;
    public static final int STATE_357 = 357;
    public static final int STATE_358 = 358;
    public static final int STATE_359 = 359;
    public static final int STATE_360 = 360;
    public static final int STATE_361 = 361;
    public static final int STATE_362 = 362;
    /**
     * Offsets 62 to 71 (363 to 372) close the band with NOT_STRESS_DATA codes for the activity
     * kinds, as five pairs. The band totals 50 + 12 + 10 = 72, which is why the Day band starts at
     * 373.
     */
    public static final int STATE_363 = 363;
    public static final int STATE_364 = 364;
    public static final int STATE_365 = 365;
    public static final int STATE_366 = 366;
    public static final int STATE_367 = 367;
    public static final int STATE_368 = 368;
    public static final int STATE_369 = 369;
    public static final int STATE_370 = 370;
    public static final int STATE_371 = 371;
    /**
     * Code 372 is offset 71, the last morning code.
     */
    public static final int STATE_372 = 372;

    // Day
    public static final int STATE_373 = 373;
    /**
     * Day band: code = 373 + offset. So 374 matches 302, and 444 matches 372.
     */
    public static final int STATE_374 = 374;
    public static final int STATE_375 = 375;
    public static final int STATE_376 = 376;
    public static final int STATE_377 = 377;
    public static final int STATE_378 = 378;
    public static final int STATE_379 = 379;
    public static final int STATE_380 = 380;
    public static final int STATE_381 = 381;
    public static final int STATE_382 = 382;
    /**
     * Code 383 = 373 + 10 starts the Day EXERCISE block, matching 311 in the morning band.
     */
    public static final int STATE_383 = 383;
    public static final int STATE_384 = 384;
    public static final int STATE_385 = 385;
    public static final int STATE_386 = 386;
    public static final int STATE_387 = 387;
    public static final int STATE_388 = 388;
    public static final int STATE_389 = 389;
    public static final int STATE_390 = 390;
    public static final int STATE_391 = 391;
    public static final int STATE_392 = 392;
    public static final int STATE_393 = 393;
    public static final int STATE_394 = 394;
    /**
     * Code 395 = 373 + 22 is a jet-lag code inside ACTIVE_AND_EXERCISE, matching 323. Here the
     * jet-lag pair follows the stressful pair.
     */
    public static final int STATE_395 = 395;
    public static final int STATE_396 = 396;
    public static final int STATE_397 = 397;
    public static final int STATE_398 = 398;
    public static final int STATE_399 = 399;
    public static final int STATE_400 = 400;
    public static final int STATE_401 = 401;
    public static final int STATE_402 = 402;
    public static final int STATE_403 = 403;
    public static final int STATE_404 = 404;
    public static final int STATE_405 = 405;
    /**
     * Code 406 = 373 + 33 is the plain jet-lag INTENSIVE_EXERCISE code, matching 334 in the
     * morning band.
     */
    public static final int STATE_406 = 406;
    public static final int STATE_407 = 407;
    public static final int STATE_408 = 408;
    public static final int STATE_409 = 409;
    public static final int STATE_410 = 410;
    public static final int STATE_411 = 411;
    public static final int STATE_412 = 412;
    public static final int STATE_413 = 413;
    public static final int STATE_414 = 414;
    public static final int STATE_415 = 415;
    public static final int STATE_416 = 416;
    public static final int STATE_417 = 417;
    public static final int STATE_418 = 418;
    public static final int STATE_419 = 419;
    public static final int STATE_420 = 420;
    public static final int STATE_421 = 421;
    public static final int STATE_422 = 422;
    /**
     * Code 423 = 373 + 50 starts the Day race block, which runs through 434.
     */
    public static final int STATE_423 = 423;
    public static final int STATE_424 = 424;
    public static final int STATE_425 = 425;
    public static final int STATE_426 = 426;
    public static final int STATE_427 = 427;
    public static final int STATE_428 = 428;
    public static final int STATE_429 = 429;
    public static final int STATE_430 = 430;
    public static final int STATE_431 = 431;
    public static final int STATE_432 = 432;
    public static final int STATE_433 = 433;
    public static final int STATE_434 = 434;
    public static final int STATE_435 = 435;
    public static final int STATE_436 = 436;
    public static final int STATE_437 = 437;
    public static final int STATE_438 = 438;
    public static final int STATE_439 = 439;
    public static final int STATE_440 = 440;
    public static final int STATE_441 = 441;
    public static final int STATE_442 = 442;
    public static final int STATE_443 = 443;
    /**
     * Code 444 = 373 + 71 is the last Day offset; the next band begins at 445.
     */
    public static final int STATE_444 = 444;

    // Sleep preparation
    public static final int STATE_445 = 445;
    /**
     * Sleep preparation band: code = 445 + offset. So 446 corresponds to 302 and 374.
     */
    public static final int STATE_446 = 446;
    public static final int STATE_447 = 447;
    public static final int STATE_448 = 448;
    public static final int STATE_449 = 449;
    public static final int STATE_450 = 450;
    public static final int STATE_451 = 451;
    public static final int STATE_452 = 452;
    public static final int STATE_453 = 453;
    public static final int STATE_454 = 454;
    /**
     * Code 455 = 445 + 10 starts the sleep-preparation EXERCISE block.
     */
    public static final int STATE_455 = 455;
    public static final int STATE_456 = 456;
    public static final int STATE_457 = 457;
    public static final int STATE_458 = 458;
    public static final int STATE_459 = 459;
    public static final int STATE_460 = 460;
    public static final int STATE_461 = 461;
    public static final int STATE_462 = 462;
    public static final int STATE_463 = 463;
    public static final int STATE_464 = 464;
    public static final int STATE_465 = 465;
    public static final int STATE_466 = 466;
    public static final int STATE_467 = 467;
    public static final int STATE_468 = 468;
    public static final int STATE_469 = 469;
    public static final int STATE_470 = 470;
    public static final int STATE_471 = 471;
    public static final int STATE_472 = 472;
    public static final int STATE_473 = 473;
    public static final int STATE_474 = 474;
    public static final int STATE_475 = 475;
    public static final int STATE_476 = 476;
    public static final int STATE_477 = 477;
    public static final int STATE_478 = 478;
    public static final int STATE_479 = 479;
    public static final int STATE_480 = 480;
    public static final int STATE_481 = 481;
    public static final int STATE_482 = 482;
    public static final int STATE_483 = 483;
    public static final int STATE_484 = 484;
    /**
     * Code 485 = 445 + 40 starts the sleep-preparation ACTIVE_AND_INTENSIVE_EXERCISE block.
     */
    public static final int STATE_485 = 485;
    public static final int STATE_486 = 486;
    public static final int STATE_487 = 487;
    public static final int STATE_488 = 488;
    public static final int STATE_489 = 489;
    public static final int STATE_490 = 490;
    public static final int STATE_491 = 491;
    public static final int STATE_492 = 492;
    public static final int STATE_493 = 493;
    public static final int STATE_494 = 494;
    /**
     * Code 495 = 445 + 50 starts the sleep-preparation race block, which runs through 506.
     */
    public static final int STATE_495 = 495;
    public static final int STATE_496 = 496;
    public static final int STATE_497 = 497;
    public static final int STATE_498 = 498;
    public static final int STATE_499 = 499;
    public static final int STATE_500 = 500;
    public static final int STATE_501 = 501;
    public static final int STATE_502 = 502;
    public static final int STATE_503 = 503;
    public static final int STATE_504 = 504;
    public static final int STATE_505 = 505;
    public static final int STATE_506 = 506;
    public static final int STATE_507 = 507;
    public static final int STATE_508 = 508;
    public static final int STATE_509 = 509;
    public static final int STATE_510 = 510;
    public static final int STATE_511 = 511;
    public static final int STATE_512 = 512;
    public static final int STATE_513 = 513;
    public static final int STATE_514 = 514;
    public static final int STATE_515 = 515;
    /**
     * Code 516 = 445 + 71 ends the Sleep preparation band.
     */
    public static final int STATE_516 = 516;

    // Sleep time passed
    public static final int STATE_517 = 517;
    /**
     * Sleep time passed band: code = 517 + offset. Code 518 corresponds to 302, 374 and 446.
     */
    public static final int STATE_518 = 518;
    public static final int STATE_519 = 519;
    public static final int STATE_520 = 520;
    public static final int STATE_521 = 521;
    public static final int STATE_522 = 522;
    public static final int STATE_523 = 523;
    public static final int STATE_524 = 524;
    public static final int STATE_525 = 525;
    public static final int STATE_526 = 526;
    public static final int STATE_527 = 527;
    public static final int STATE_528 = 528;
    public static final int STATE_529 = 529;
    /**
     * Code 530 = 517 + 13 is the plain stressful EXERCISE code, matching 314, 386 and 458.
     */
    public static final int STATE_530 = 530;
    public static final int STATE_531 = 531;
    public static final int STATE_532 = 532;
    public static final int STATE_533 = 533;
    public static final int STATE_534 = 534;
    public static final int STATE_535 = 535;
    public static final int STATE_536 = 536;
    public static final int STATE_537 = 537;
    public static final int STATE_538 = 538;
    public static final int STATE_539 = 539;
    public static final int STATE_540 = 540;
    public static final int STATE_541 = 541;
    public static final int STATE_542 = 542;
    public static final int STATE_543 = 543;
    public static final int STATE_544 = 544;
    public static final int STATE_545 = 545;
    public static final int STATE_546 = 546;
    public static final int STATE_547 = 547;
    public static final int STATE_548 = 548;
    public static final int STATE_549 = 549;
    public static final int STATE_550 = 550;
    public static final int STATE_551 = 551;
    public static final int STATE_552 = 552;
    public static final int STATE_553 = 553;
    public static final int STATE_554 = 554;
    public static final int STATE_555 = 555;
    public static final int STATE_556 = 556;
    public static final int STATE_557 = 557;
    public static final int STATE_558 = 558;
    public static final int STATE_559 = 559;
    public static final int STATE_560 = 560;
    public static final int STATE_561 = 561;
    public static final int STATE_562 = 562;
    public static final int STATE_563 = 563;
    public static final int STATE_564 = 564;
    public static final int STATE_565 = 565;
    public static final int STATE_566 = 566;
    public static final int STATE_567 = 567;
    /**
     * Code 568 = 517 + 51 is the plain stressful race code, matching 352, 424 and 496.
     */
    public static final int STATE_568 = 568;
    public static final int STATE_569 = 569;
    public static final int STATE_570 = 570;
    public static final int STATE_571 = 571;
    public static final int STATE_572 = 572;
    public static final int STATE_573 = 573;
    public static final int STATE_574 = 574;
    public static final int STATE_575 = 575;
    public static final int STATE_576 = 576;
    public static final int STATE_577 = 577;
    public static final int STATE_578 = 578;
    public static final int STATE_579 = 579;
    public static final int STATE_580 = 580;
    public static final int STATE_581 = 581;
    public static final int STATE_582 = 582;
    public static final int STATE_583 = 583;
    public static final int STATE_584 = 584;
    public static final int STATE_585 = 585;
    public static final int STATE_586 = 586;
    public static final int STATE_587 = 587;
    /**
     * Code 588 = 517 + 71 is the highest defined code; any larger value has no entry in
     * STATE_NAMES.
     */
    public static final int STATE_588 = 588;

    /**
     * getStateCode returns this value when no table name matches. It comes from
     * InvalidValues.INVALID_INT, not from this class's numbering, so it holds whatever that
     * constant holds. A caller can test a getStateCode result against DEFAULT_STATE to detect an
     * unrecognised name.
     */
    public static final int DEFAULT_STATE = InvalidValues.INVALID_INT;

    /**
     * Code-to-name table read by both lookup methods. It holds 383 entries: 94 early-morning, one
     * no-data and 4 × 72 band entries. It is built as an anonymous HashMap subclass whose instance
     * initializer runs the put calls, so it is complete once class initialization ends, before
     * either static method can use it. It is private, and the shown code only reads it after that.
     * HashMap keeps no key order.
     */
    private static final Map<Integer, String> STATE_NAMES =
        new HashMap<Integer, String>() {
            {
                // Early Morning
                put(0, "EARLY_MORNING_UNKNOWN");
                // Early-morning names are EARLY_MORNING_, then a level (HIGH_MODERATE, LOW or
                // VERY_LOW), then the factors. getStateName returns these strings verbatim, and
                // getStateCode needs an exact, case-sensitive match.
                put(1, "EARLY_MORNING_HIGH_MODERATE_EVENT");
                put(2, "EARLY_MORNING_HIGH_MODERATE_NO_GOOD_FACTOR");
                put(3, "EARLY_MORNING_HIGH_MODERATE_GOOD_RECOVERY_SCORE");
                put(4, "EARLY_MORNING_HIGH_MODERATE_GOOD_SLEEP_DURATION");
                put(5, "EARLY_MORNING_HIGH_MODERATE_HIGH_BB_BEFORE_SLEEP");
                put(6, "EARLY_MORNING_HIGH_MODERATE_HIGH_BB_YESTERDAY_MORNING");
                put(7, "EARLY_MORNING_HIGH_MODERATE_HIGH_HRV");
                put(8, "EARLY_MORNING_HIGH_MODERATE_GOOD_RECOVERY_SCORE_SLEEP_DURATION");
                put(9, "EARLY_MORNING_HIGH_MODERATE_GOOD_RECOVERY_SCORE_HIGH_BB_BEFORE_SLEEP");
                put(10, "EARLY_MORNING_HIGH_MODERATE_GOOD_RECOVERY_SCORE_HIGH_BB_YESTERDAY_MORNING");
                put(11, "EARLY_MORNING_HIGH_MODERATE_GOOD_RECOVERY_SCORE_HIGH_HRV");
                // Some names are broken over several lines only for layout; each is still one
                // string literal with no added spaces or line breaks.
                put(
                    12,
                    "EARLY_MORNING_HIGH_MODERATE_GOOD_SLEEP_DURATION_HIGH_BB_BEFORE_SLEEP"
                );
                put(
                    13,
                    "EARLY_MORNING_HIGH_MODERATE_GOOD_SLEEP_DURATION_HIGH_BB_YESTERDAY_MORNING"
                );
                put(14, "EARLY_MORNING_HIGH_MODERATE_GOOD_SLEEP_DURATION_HIGH_HRV");
                put(15, "EARLY_MORNING_HIGH_MODERATE_HIGH_BB_BEFORE_SLEEP_BB_YESTERDAY_MORNING");
                put(16, "EARLY_MORNING_HIGH_MODERATE_HIGH_BB_BEFORE_SLEEP_HRV");
                put(17, "EARLY_MORNING_HIGH_MODERATE_HIGH_BB_YESTERDAY_MORNING_HRV");
                // Keys must stay unique. A second put with a key already present replaces the
                // earlier name, leaving that name with no code, so getStateCode would return
                // DEFAULT_STATE for it.
                put(
                    18,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_NO_GOOD_FACTOR"
                );
                put(
                    19,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_GOOD_RECOVERY_SCORE"
                );
                put(
                    20,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_GOOD_SLEEP_DURATION"
                );
                put(
                    21,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_HIGH_HRV"
                );
                put(
                    22,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_GOOD_RECOVERY_SCORE_SLEEP_DURATION"
                );
                put(
                    23,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_GOOD_RECOVERY_SCORE_HIGH_HRV"
                );
                put(
                    24,
                    "EARLY_MORNING_HIGH_MODERATE_BB_BEFORE_SLEEP_AT_LEAST_2_CATEGORY_LOWER_GOOD_SLEEP_DURATION_HIGH_HRV"
                );
                // Names must stay distinct as well. getStateCode returns the first entry it meets
                // in HashMap iteration order, so if two codes shared a name, which code came back
                // would depend on that order.
                put(25, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_NO_GOOD_FACTOR");
                put(26, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_RECOVERY_SCORE");
                put(27, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_SLEEP_DURATION");
                put(28, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_HIGH_BB_BEFORE_SLEEP");
                put(29, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_HIGH_HRV");
                put(
                    30,
                    "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_RECOVERY_SCORE_SLEEP_DURATION"
                );
                put(
                    31,
                    "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_RECOVERY_SCORE_HIGH_BB_BEFORE_SLEEP"
                );
                put(32, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_RECOVERY_SCORE_HIGH_HRV");
                put(
                    33,
                    "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_SLEEP_DURATION_HIGH_BB_BEFORE_SLEEP"
                );
                put(34, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_GOOD_SLEEP_DURATION_HIGH_HRV");
                put(35, "EARLY_MORNING_HIGH_MODERATE_JET_LAG_HIGH_BB_BEFORE_SLEEP_HRV");
                put(36, "EARLY_MORNING_LOW_EVENT");
                // In the LOW group, the GOOD and HIGH factors of the high/moderate names become
                // POOR and LOW factors. The no-factor case is spelled NO_POOR_FACTOR here, against
                // NO_GOOD_FACTOR at code 2.
                put(37, "EARLY_MORNING_LOW_SHORT_SLEEP_NO_POOR_FACTOR");
                put(38, "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_RECOVERY_SCORE");
                put(39, "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_SLEEP_DURATION");
                put(40, "EARLY_MORNING_LOW_SHORT_SLEEP_LOW_BB_BEFORE_SLEEP");
                put(41, "EARLY_MORNING_LOW_SHORT_SLEEP_LOW_BB_YESTERDAY_MORNING");
                put(42, "EARLY_MORNING_LOW_SHORT_SLEEP_LOW_HRV");
                put(
                    43,
                    "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_RECOVERY_SCORE_SLEEP_DURATION"
                );
                put(44, "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_RECOVERY_SCORE_LOW_BB_BEFORE_SLEEP");
                put(
                    45,
                    "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_RECOVERY_SCORE_LOW_BB_YESTERDAY_MORNING"
                );
                put(46, "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_RECOVERY_SCORE_LOW_HRV");
                put(
                    47,
                    "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_SLEEP_DURATION_LOW_BB_BEFORE_SLEEP"
                );
                put(
                    48,
                    "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_SLEEP_DURATION_LOW_BB_YESTERDAY_MORNING"
                );
                put(49, "EARLY_MORNING_LOW_SHORT_SLEEP_POOR_SLEEP_DURATION_LOW_HRV");
                put(50, "EARLY_MORNING_LOW_SHORT_SLEEP_LOW_BB_BEFORE_SLEEP_BB_YESTERDAY_MORNING");
                put(51, "EARLY_MORNING_LOW_SHORT_SLEEP_LOW_BB_BEFORE_SLEEP_HRV");
                put(52, "EARLY_MORNING_LOW_SHORT_SLEEP_LOW_BB_YESTERDAY_MORNING_HRV");
                // GOOD_SLEEP_DURATION entries start at 53, directly after the sixteen SHORT_SLEEP
                // entries 37 to 52.
                put(53, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_NO_POOR_FACTOR");
                put(54, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_POOR_RECOVERY_SCORE");
                put(55, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_BB_BEFORE_SLEEP");
                put(56, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_BB_YESTERDAY_MORNING");
                put(57, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_HRV");
                put(
                    58,
                    "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_POOR_RECOVERY_SCORE_LOW_BB_BEFORE_SLEEP"
                );
                put(
                    59,
                    "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_POOR_RECOVERY_SCORE_LOW_BB_YESTERDAY_MORNING"
                );
                put(60, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_RECOVERY_SCORE_HRV");
                put(
                    61,
                    "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_BB_BEFORE_SLEEP_BB_YESTERDAY_MORNING"
                );
                put(62, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_BB_BEFORE_SLEEP_HRV");
                put(63, "EARLY_MORNING_LOW_GOOD_SLEEP_DURATION_LOW_BB_YESTERDAY_MORNING_HRV");
                // LOW/JET_LAG entries run 64 to 74, eleven names that mirror the high/moderate
                // jet-lag set 25 to 35.
                put(64, "EARLY_MORNING_LOW_JET_LAG_NO_POOR_FACTOR");
                put(65, "EARLY_MORNING_LOW_JET_LAG_POOR_RECOVERY_SCORE");
                put(66, "EARLY_MORNING_LOW_JET_LAG_POOR_SLEEP_DURATION");
                put(67, "EARLY_MORNING_LOW_JET_LAG_LOW_BB_BEFORE_SLEEP");
                put(68, "EARLY_MORNING_LOW_JET_LAG_LOW_HRV");
                put(69, "EARLY_MORNING_LOW_JET_LAG_POOR_RECOVERY_SCORE_SLEEP_DURATION");
                put(70, "EARLY_MORNING_LOW_JET_LAG_POOR_RECOVERY_SCORE_LOW_BB_BEFORE_SLEEP");
                put(71, "EARLY_MORNING_LOW_JET_LAG_POOR_RECOVERY_SCORE_LOW_HRV");
                put(72, "EARLY_MORNING_LOW_JET_LAG_POOR_SLEEP_DURATION_LOW_BB_BEFORE_SLEEP");
                put(73, "EARLY_MORNING_LOW_JET_LAG_POOR_SLEEP_DURATION_LOW_HRV");
                put(74, "EARLY_MORNING_LOW_JET_LAG_LOW_BB_BEFORE_SLEEP_HRV");
                // Every early-morning key from 0 to 93 appears exactly once in these put calls. So
                // getStateName never returns an empty string inside that range.
                put(75, "EARLY_MORNING_VERY_LOW_EVENT");
                put(76, "EARLY_MORNING_VERY_LOW_NO_POOR_FACTOR");
                put(77, "EARLY_MORNING_VERY_LOW_POOR_RECOVERY_SCORE");
                put(78, "EARLY_MORNING_VERY_LOW_POOR_SLEEP_DURATION");
                put(79, "EARLY_MORNING_VERY_LOW_LOW_BB_BEFORE_SLEEP");
                put(80, "EARLY_MORNING_VERY_LOW_LOW_BB_YESTERDAY_MORNING");
                put(81, "EARLY_MORNING_VERY_LOW_LOW_HRV");
                put(
                    82,
                    "EARLY_MORNING_VERY_LOW_POOR_RECOVERY_SCORE_SLEEP_DURATION"
                );
                put(83, "EARLY_MORNING_VERY_LOW_POOR_RECOVERY_SCORE_LOW_BB_BEFORE_SLEEP");
                put(
                    84,
                    "EARLY_MORNING_VERY_LOW_POOR_RECOVERY_SCORE_LOW_BB_YESTERDAY_MORNING"
                );
                put(85, "EARLY_MORNING_VERY_LOW_POOR_RECOVERY_SCORE_LOW_HRV");
                put(
                    86,
                    "EARLY_MORNING_VERY_LOW_POOR_SLEEP_DURATION_LOW_BB_BEFORE_SLEEP"
                );
                put(
                    87,
                    "EARLY_MORNING_VERY_LOW_POOR_SLEEP_DURATION_LOW_BB_YESTERDAY_MORNING"
                );
                put(88, "EARLY_MORNING_VERY_LOW_POOR_SLEEP_DURATION_LOW_HRV");
                put(89, "EARLY_MORNING_VERY_LOW_LOW_BB_BEFORE_SLEEP_BB_YESTERDAY_MORNING");
                put(90, "EARLY_MORNING_VERY_LOW_LOW_BB_BEFORE_SLEEP_HRV");
                put(91, "EARLY_MORNING_VERY_LOW_LOW_BB_YESTERDAY_MORNING_HRV");
                // Key 92 is the only VERY_LOW jet-lag name and carries no factor suffix.
                put(92, "EARLY_MORNING_VERY_LOW_JET_LAG");
                // EARLY_MORNING_NO_DATA (93) and NO_DATA (300) are separate names, so
                // getStateCode("NO_DATA") gives 300, not 93.
                put(93, "EARLY_MORNING_NO_DATA");
                // Key 300 is the only named code outside the early-morning range and the four
                // 72-code bands. Putting it here, before the Morning comment, only affects reading
                // order; HashMap placement does not depend on insertion order.
                put(300, "NO_DATA");
                // Morning
                put(301, "MORNING_JET_LAG_AND_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                // Morning names are MORNING_ plus the suffix that the Day, Sleep preparation and
                // Sleep time passed names use at the same offset. For example,
                // MORNING_STRESSFUL_AND_INACTIVE at 304 has DAY_ at 376, SLEEP_PREPARATION_ at 448
                // and SLEEP_TIME_PASSED_ at 520.
                put(302, "MORNING_JET_LAG_AND_STRESSFUL_AND_INACTIVE");
                put(303, "MORNING_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                put(304, "MORNING_STRESSFUL_AND_INACTIVE");
                put(305, "MORNING_BALANCED_AND_INACTIVE_AND_BB_LOW");
                put(306, "MORNING_BALANCED_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(307, "MORNING_BALANCED_AND_INACTIVE");
                put(308, "MORNING_RECOVERING_AND_INACTIVE_AND_BB_LOW");
                put(309, "MORNING_RECOVERING_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(310, "MORNING_RECOVERING_AND_INACTIVE");
                // In each ten-code block, the _AND_BB_LOW name comes before the plain one. The
                // balanced and recovering entries add a middle _AND_BB_LOW_MORNING_AND_NOW name,
                // as at 315, 316 and 317.
                put(311, "MORNING_JET_LAG_AND_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(312, "MORNING_JET_LAG_AND_STRESSFUL_AND_EXERCISE");
                put(313, "MORNING_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(314, "MORNING_STRESSFUL_AND_EXERCISE");
                put(315, "MORNING_BALANCED_AND_EXERCISE_AND_BB_LOW");
                put(316, "MORNING_BALANCED_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(317, "MORNING_BALANCED_AND_EXERCISE");
                put(318, "MORNING_RECOVERING_AND_EXERCISE_AND_BB_LOW");
                put(319, "MORNING_RECOVERING_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(320, "MORNING_RECOVERING_AND_EXERCISE");
                // From 321, STRESSFUL_AND_ACTIVE names take the first pair and JET_LAG names the
                // second, 323 and 324.
                put(321, "MORNING_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(322, "MORNING_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(323, "MORNING_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(324, "MORNING_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(325, "MORNING_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(326, "MORNING_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(327, "MORNING_BALANCED_AND_ACTIVE_AND_EXERCISE");
                put(328, "MORNING_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(329, "MORNING_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(330, "MORNING_RECOVERING_AND_ACTIVE_AND_EXERCISE");
                // INTENSIVE_EXERCISE names occupy 331 to 340, with the stressful pair first and
                // the jet-lag pair at 333 and 334.
                put(331, "MORNING_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(332, "MORNING_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(333, "MORNING_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(334, "MORNING_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(335, "MORNING_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(336, "MORNING_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(337, "MORNING_BALANCED_AND_INTENSIVE_EXERCISE");
                put(338, "MORNING_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(339, "MORNING_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(340, "MORNING_RECOVERING_AND_INTENSIVE_EXERCISE");
                // ACTIVE_AND_INTENSIVE_EXERCISE names, 341 to 350, end the five activity blocks at
                // offset 49.
                put(341, "MORNING_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(342, "MORNING_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(343, "MORNING_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(344, "MORNING_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(345, "MORNING_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(346, "MORNING_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(347, "MORNING_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(348, "MORNING_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(349, "MORNING_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(350, "MORNING_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                // Race names pair RACE with RACE_COMPLETED. With three stress variants and the
                // BB_LOW split, this gives 3 × 2 × 2 = 12 names, 351 to 362.
                put(351, "MORNING_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(352, "MORNING_STRESSFUL_AND_RACE");
                put(353, "MORNING_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(354, "MORNING_STRESSFUL_AND_RACE_COMPLETED");
                put(355, "MORNING_NOT_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(356, "MORNING_NOT_STRESSFUL_AND_RACE");
                put(357, "MORNING_NOT_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(358, "MORNING_NOT_STRESSFUL_AND_RACE_COMPLETED");
                put(359, "MORNING_NOT_STRESS_DATA_AND_RACE_AND_BB_LOW");
                put(360, "MORNING_NOT_STRESS_DATA_AND_RACE");
                put(361, "MORNING_NOT_STRESS_DATA_AND_RACE_COMPLETED_AND_BB_LOW");
                put(362, "MORNING_NOT_STRESS_DATA_AND_RACE_COMPLETED");
                // The closing NOT_STRESS_DATA names cover the activity kinds as five pairs from
                // 363 to 372. Each pair lists its _AND_BB_LOW entry first.
                put(363, "MORNING_NOT_STRESS_DATA_AND_INACTIVE_AND_BB_LOW");
                put(364, "MORNING_NOT_STRESS_DATA_AND_INACTIVE");
                put(365, "MORNING_NOT_STRESS_DATA_AND_EXERCISE_AND_BB_LOW");
                put(366, "MORNING_NOT_STRESS_DATA_AND_EXERCISE");
                put(367, "MORNING_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(368, "MORNING_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE");
                put(369, "MORNING_NOT_STRESS_DATA_AND_HARD_EXERCISE_AND_BB_LOW");
                put(370, "MORNING_NOT_STRESS_DATA_AND_INTENSIVE_EXERCISE");
                put(371, "MORNING_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                // Key 372 is the last morning key; 372 − 301 = 71, the final offset.
                put(372, "MORNING_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                // Day
                put(373, "DAY_JET_LAG_AND_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                put(374, "DAY_JET_LAG_AND_STRESSFUL_AND_INACTIVE");
                put(375, "DAY_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                put(376, "DAY_STRESSFUL_AND_INACTIVE");
                put(377, "DAY_BALANCED_AND_INACTIVE_AND_BB_LOW");
                put(378, "DAY_BALANCED_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(379, "DAY_BALANCED_AND_INACTIVE");
                put(380, "DAY_RECOVERING_AND_INACTIVE_AND_BB_LOW");
                put(381, "DAY_RECOVERING_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(382, "DAY_RECOVERING_AND_INACTIVE");
                // Key 383 starts the Day exercise block, 72 above the morning 311.
                put(383, "DAY_JET_LAG_AND_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(384, "DAY_JET_LAG_AND_STRESSFUL_AND_EXERCISE");
                put(385, "DAY_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(386, "DAY_STRESSFUL_AND_EXERCISE");
                put(387, "DAY_BALANCED_AND_EXERCISE_AND_BB_LOW");
                put(388, "DAY_BALANCED_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(389, "DAY_BALANCED_AND_EXERCISE");
                put(390, "DAY_RECOVERING_AND_EXERCISE_AND_BB_LOW");
                put(391, "DAY_RECOVERING_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(392, "DAY_RECOVERING_AND_EXERCISE");
                put(393, "DAY_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(394, "DAY_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                // Key 395 is a Day jet-lag name inside ACTIVE_AND_EXERCISE, 72 above 323.
                put(395, "DAY_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(396, "DAY_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(397, "DAY_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(398, "DAY_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(399, "DAY_BALANCED_AND_ACTIVE_AND_EXERCISE");
                put(400, "DAY_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(401, "DAY_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(402, "DAY_RECOVERING_AND_ACTIVE_AND_EXERCISE");
                // Day INTENSIVE_EXERCISE names run 403 to 412, with the stressful pair first, as
                // in the morning band.
                put(403, "DAY_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(404, "DAY_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(405, "DAY_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(406, "DAY_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(407, "DAY_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(408, "DAY_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(409, "DAY_BALANCED_AND_INTENSIVE_EXERCISE");
                put(410, "DAY_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(411, "DAY_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(412, "DAY_RECOVERING_AND_INTENSIVE_EXERCISE");
                put(413, "DAY_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(414, "DAY_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(415, "DAY_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(416, "DAY_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(417, "DAY_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(418, "DAY_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(419, "DAY_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(420, "DAY_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(421, "DAY_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(422, "DAY_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                // Day race names, 423 to 434, sit 72 above the morning race names 351 to 362.
                put(423, "DAY_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(424, "DAY_STRESSFUL_AND_RACE");
                put(425, "DAY_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(426, "DAY_STRESSFUL_AND_RACE_COMPLETED");
                put(427, "DAY_NOT_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(428, "DAY_NOT_STRESSFUL_AND_RACE");
                put(429, "DAY_NOT_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(430, "DAY_NOT_STRESSFUL_AND_RACE_COMPLETED");
                put(431, "DAY_NOT_STRESS_DATA_AND_RACE_AND_BB_LOW");
                put(432, "DAY_NOT_STRESS_DATA_AND_RACE");
                put(433, "DAY_NOT_STRESS_DATA_AND_RACE_COMPLETED_AND_BB_LOW");
                put(434, "DAY_NOT_STRESS_DATA_AND_RACE_COMPLETED");
                put(435, "DAY_NOT_STRESS_DATA_AND_INACTIVE_AND_BB_LOW");
                put(436, "DAY_NOT_STRESS_DATA_AND_INACTIVE");
                put(437, "DAY_NOT_STRESS_DATA_AND_EXERCISE_AND_BB_LOW");
                put(438, "DAY_NOT_STRESS_DATA_AND_EXERCISE");
                put(439, "DAY_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(440, "DAY_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE");
                put(441, "DAY_NOT_STRESS_DATA_AND_HARD_EXERCISE_AND_BB_LOW");
                put(442, "DAY_NOT_STRESS_DATA_AND_INTENSIVE_EXERCISE");
                put(443, "DAY_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                // Key 444 = 372 + 72 ends the Day names.
                put(444, "DAY_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                // Sleep preparation
                put(445, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                // Sleep preparation names are SLEEP_PREPARATION_ plus the shared suffix, with key
                // = day key + 72. So 446 = 374 + 72.
                put(446, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_INACTIVE");
                put(447, "SLEEP_PREPARATION_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                put(448, "SLEEP_PREPARATION_STRESSFUL_AND_INACTIVE");
                put(449, "SLEEP_PREPARATION_BALANCED_AND_INACTIVE_AND_BB_LOW");
                put(450, "SLEEP_PREPARATION_BALANCED_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(451, "SLEEP_PREPARATION_BALANCED_AND_INACTIVE");
                put(452, "SLEEP_PREPARATION_RECOVERING_AND_INACTIVE_AND_BB_LOW");
                put(453, "SLEEP_PREPARATION_RECOVERING_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(454, "SLEEP_PREPARATION_RECOVERING_AND_INACTIVE");
                // Key 455 = 445 + 10 opens the sleep-preparation exercise block.
                put(455, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(456, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_EXERCISE");
                put(457, "SLEEP_PREPARATION_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(458, "SLEEP_PREPARATION_STRESSFUL_AND_EXERCISE");
                put(459, "SLEEP_PREPARATION_BALANCED_AND_EXERCISE_AND_BB_LOW");
                put(460, "SLEEP_PREPARATION_BALANCED_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(461, "SLEEP_PREPARATION_BALANCED_AND_EXERCISE");
                put(462, "SLEEP_PREPARATION_RECOVERING_AND_EXERCISE_AND_BB_LOW");
                put(463, "SLEEP_PREPARATION_RECOVERING_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(464, "SLEEP_PREPARATION_RECOVERING_AND_EXERCISE");
                put(465, "SLEEP_PREPARATION_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(466, "SLEEP_PREPARATION_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(467, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(468, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(469, "SLEEP_PREPARATION_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(470, "SLEEP_PREPARATION_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(471, "SLEEP_PREPARATION_BALANCED_AND_ACTIVE_AND_EXERCISE");
                put(472, "SLEEP_PREPARATION_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(473, "SLEEP_PREPARATION_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(474, "SLEEP_PREPARATION_RECOVERING_AND_ACTIVE_AND_EXERCISE");
                // Key 475 = 445 + 30 opens the sleep-preparation INTENSIVE_EXERCISE block,
                // stressful pair first.
                put(475, "SLEEP_PREPARATION_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(476, "SLEEP_PREPARATION_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(477, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(478, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(479, "SLEEP_PREPARATION_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(480, "SLEEP_PREPARATION_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(481, "SLEEP_PREPARATION_BALANCED_AND_INTENSIVE_EXERCISE");
                put(482, "SLEEP_PREPARATION_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(483, "SLEEP_PREPARATION_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(484, "SLEEP_PREPARATION_RECOVERING_AND_INTENSIVE_EXERCISE");
                put(485, "SLEEP_PREPARATION_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(486, "SLEEP_PREPARATION_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(487, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(488, "SLEEP_PREPARATION_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(489, "SLEEP_PREPARATION_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(490, "SLEEP_PREPARATION_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(491, "SLEEP_PREPARATION_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(492, "SLEEP_PREPARATION_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(493, "SLEEP_PREPARATION_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(494, "SLEEP_PREPARATION_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                // Race names for this band start at 495 = 445 + 50.
                put(495, "SLEEP_PREPARATION_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(496, "SLEEP_PREPARATION_STRESSFUL_AND_RACE");
                put(497, "SLEEP_PREPARATION_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(498, "SLEEP_PREPARATION_STRESSFUL_AND_RACE_COMPLETED");
                put(499, "SLEEP_PREPARATION_NOT_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(500, "SLEEP_PREPARATION_NOT_STRESSFUL_AND_RACE");
                put(501, "SLEEP_PREPARATION_NOT_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(502, "SLEEP_PREPARATION_NOT_STRESSFUL_AND_RACE_COMPLETED");
                put(503, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_RACE_AND_BB_LOW");
                put(504, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_RACE");
                put(505, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_RACE_COMPLETED_AND_BB_LOW");
                put(506, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_RACE_COMPLETED");
                // Key 507 = 445 + 62 begins the closing NOT_STRESS_DATA pairs of this band.
                put(507, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_INACTIVE_AND_BB_LOW");
                put(508, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_INACTIVE");
                put(509, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_EXERCISE_AND_BB_LOW");
                put(510, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_EXERCISE");
                put(511, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(512, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE");
                put(513, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_HARD_EXERCISE_AND_BB_LOW");
                put(514, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_INTENSIVE_EXERCISE");
                put(515, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                // Key 516 = 445 + 71 is the last sleep-preparation name.
                put(516, "SLEEP_PREPARATION_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE");

                // Sleep time passed
                put(517, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                put(518, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_INACTIVE");
                put(519, "SLEEP_TIME_PASSED_STRESSFUL_AND_INACTIVE_AND_BB_LOW");
                put(520, "SLEEP_TIME_PASSED_STRESSFUL_AND_INACTIVE");
                put(521, "SLEEP_TIME_PASSED_BALANCED_AND_INACTIVE_AND_BB_LOW");
                put(522, "SLEEP_TIME_PASSED_BALANCED_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(523, "SLEEP_TIME_PASSED_BALANCED_AND_INACTIVE");
                put(524, "SLEEP_TIME_PASSED_RECOVERING_AND_INACTIVE_AND_BB_LOW");
                put(525, "SLEEP_TIME_PASSED_RECOVERING_AND_INACTIVE_AND_BB_LOW_MORNING_AND_NOW");
                put(526, "SLEEP_TIME_PASSED_RECOVERING_AND_INACTIVE");
                // SLEEP_TIME_PASSED_ names use key = 517 + offset. Key 527 is the exercise block
                // start, 72 above 455.
                put(527, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(528, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_EXERCISE");
                put(529, "SLEEP_TIME_PASSED_STRESSFUL_AND_EXERCISE_AND_BB_LOW");
                put(530, "SLEEP_TIME_PASSED_STRESSFUL_AND_EXERCISE");
                put(531, "SLEEP_TIME_PASSED_BALANCED_AND_EXERCISE_AND_BB_LOW");
                put(532, "SLEEP_TIME_PASSED_BALANCED_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(533, "SLEEP_TIME_PASSED_BALANCED_AND_EXERCISE");
                put(534, "SLEEP_TIME_PASSED_RECOVERING_AND_EXERCISE_AND_BB_LOW");
                put(535, "SLEEP_TIME_PASSED_RECOVERING_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(536, "SLEEP_TIME_PASSED_RECOVERING_AND_EXERCISE");
                put(537, "SLEEP_TIME_PASSED_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(538, "SLEEP_TIME_PASSED_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(539, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(540, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_EXERCISE");
                put(541, "SLEEP_TIME_PASSED_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(542, "SLEEP_TIME_PASSED_BALANCED_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(543, "SLEEP_TIME_PASSED_BALANCED_AND_ACTIVE_AND_EXERCISE");
                put(544, "SLEEP_TIME_PASSED_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(545, "SLEEP_TIME_PASSED_RECOVERING_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(546, "SLEEP_TIME_PASSED_RECOVERING_AND_ACTIVE_AND_EXERCISE");
                // Key 547 = 517 + 30 opens the INTENSIVE_EXERCISE block of this band.
                put(547, "SLEEP_TIME_PASSED_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(548, "SLEEP_TIME_PASSED_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(549, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(550, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_INTENSIVE_EXERCISE");
                put(551, "SLEEP_TIME_PASSED_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(552, "SLEEP_TIME_PASSED_BALANCED_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(553, "SLEEP_TIME_PASSED_BALANCED_AND_INTENSIVE_EXERCISE");
                put(554, "SLEEP_TIME_PASSED_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(555, "SLEEP_TIME_PASSED_RECOVERING_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(556, "SLEEP_TIME_PASSED_RECOVERING_AND_INTENSIVE_EXERCISE");
                put(557, "SLEEP_TIME_PASSED_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(558, "SLEEP_TIME_PASSED_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(559, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(560, "SLEEP_TIME_PASSED_JET_LAG_AND_STRESSFUL_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(561, "SLEEP_TIME_PASSED_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(562, "SLEEP_TIME_PASSED_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(563, "SLEEP_TIME_PASSED_BALANCED_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                put(564, "SLEEP_TIME_PASSED_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                put(565, "SLEEP_TIME_PASSED_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW_MORNING_AND_NOW");
                put(566, "SLEEP_TIME_PASSED_RECOVERING_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
                // Race names in this band run 567 to 578, that is 517 + 50 to 517 + 61.
                put(567, "SLEEP_TIME_PASSED_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(568, "SLEEP_TIME_PASSED_STRESSFUL_AND_RACE");
                put(569, "SLEEP_TIME_PASSED_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(570, "SLEEP_TIME_PASSED_STRESSFUL_AND_RACE_COMPLETED");
                put(571, "SLEEP_TIME_PASSED_NOT_STRESSFUL_AND_RACE_AND_BB_LOW");
                put(572, "SLEEP_TIME_PASSED_NOT_STRESSFUL_AND_RACE");
                put(573, "SLEEP_TIME_PASSED_NOT_STRESSFUL_AND_RACE_COMPLETED_AND_BB_LOW");
                put(574, "SLEEP_TIME_PASSED_NOT_STRESSFUL_AND_RACE_COMPLETED");
                put(575, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_RACE_AND_BB_LOW");
                put(576, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_RACE");
                put(577, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_RACE_COMPLETED_AND_BB_LOW");
                put(578, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_RACE_COMPLETED");
                // Key 579 = 517 + 62 starts the last ten NOT_STRESS_DATA names.
                put(579, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_INACTIVE_AND_BB_LOW");
                put(580, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_INACTIVE");
                put(581, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_EXERCISE_AND_BB_LOW");
                put(582, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_EXERCISE");
                put(583, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE_AND_BB_LOW");
                put(584, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_ACTIVE_AND_EXERCISE");
                put(585, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_HARD_EXERCISE_AND_BB_LOW");
                put(586, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_INTENSIVE_EXERCISE");
                put(587, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE_AND_BB_LOW");
                // This is the final entry; the table has no key above 588.
                put(588, "SLEEP_TIME_PASSED_NOT_STRESS_DATA_AND_ACTIVE_AND_INTENSIVE_EXERCISE");
            }
        };

    /**
     * Looks up the name for a code. The Integer parameter lets int constants autobox, so
     * getStateName(STATE_307) returns MORNING_BALANCED_AND_INACTIVE. An unknown code such as 150
     * returns an empty string rather than null. A null argument does the same, because HashMap
     * accepts null in containsKey and no null key is stored. Callers detect an unknown code with
     * isEmpty() rather than a null check.
     */
    public static String getStateName(Integer state) {
        // The containsKey test sends an unknown code to the empty result instead of letting get
        // return null to the caller.
        if (STATE_NAMES.containsKey(state)) {
            // Each stored name is a non-null literal, so a code that passed the check always gets
            // a real name here.
            return STATE_NAMES.get(state);
        }
        // An empty string marks an unknown code. No stored name is empty, so passing this result
        // to getStateCode yields DEFAULT_STATE.
        return "";
    }

    /**
     * Reverse lookup from a name to its code. It scans every entry, so it can take up to 383
     * comparisons, while getStateName is one hashed lookup. Matching is exact and case-sensitive:
     * DAY_BALANCED_AND_INACTIVE gives 379, while the same text in lower case gives DEFAULT_STATE.
     * For any mapped code x, getStateCode(getStateName(x)) gives back x as long as names stay
     * distinct.
     */
    public static Integer getStateCode(String state_name) {
        // Iteration follows HashMap order, not numeric order. With distinct names, the order does
        // not change the answer, only how many entries are compared before the match.
        for (Map.Entry<Integer, String> entry : STATE_NAMES.entrySet()) {
            // equals is called on the stored value, which is never null. A null state_name
            // therefore fails to match every entry and ends in DEFAULT_STATE instead of throwing.
            if (entry.getValue().equals(state_name)) {
                // The method returns at the first match, so later entries are not compared.
                return entry.getKey();
            }
        }
        // Reached when no name matched, including for an empty or null argument. The int is
        // autoboxed to Integer here, so the method never returns null.
        return DEFAULT_STATE;
    }
}
