/*
 * Turns ad lifecycle events into numbered analytics records for one ad unit and passes them to an
 * event sink. The constructor picks the sink from the ad unit, fills three lookup tables
 * (interstitial, rewarded video, banner) that map each event to a pair of ids, and then builds six
 * helper objects that each receive this instance. Each call to a(...) picks the table for the ad
 * unit and takes the mediation or provider id of the pair, according to the source fixed at
 * construction. An id of -1 drops the event; otherwise the provider's extra parameters are merged
 * with the caller's map and the record goes to the sink.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All fields are public. Only h and i_3 are final, so the table consulted and the side of each id
 * pair stay fixed for the life of an instance.
 */
public final class d_2 {
    /**
     * Ad unit fixed at construction. It chooses the sink in the constructor and the table in a().
     */
    public final IronSource.AD_UNIT h;
    /**
     * Optional supplier of extra parameters for each event. When it is null, a() sends only the
     * caller's map.
     */
    public c a;
    /**
     * This is the nested enum b declared below, not the package-level event type with the same
     * short name. MEDIATION selects the first id of each pair; PROVIDER or null selects the
     * second.
     */
    public final b i_3;
    /**
     * Banner table, filled in the constructor and read only by a() when h is BANNER.
     */
    public Map<com.ironsource.mediationsdk.adunit.b.b, a_2> m;
    /**
     * Helper built last in the constructor with this instance. The same holds for the other helper
     * fields below.
     */
    public g_2 b_4;
    /**
     * Sink that receives every record built in a(), chosen once from h in the constructor.
     */
    public com.ironsource.mediationsdk.events.b j;
    /**
     * Interstitial table, read only when h is INTERSTITIAL.
     */
    public Map<com.ironsource.mediationsdk.adunit.b.b, a_2> k;
    public j g;
    public i d;
    /**
     * Rewarded video table, read only when h is REWARDED_VIDEO.
     */
    public Map<com.ironsource.mediationsdk.adunit.b.b, a_2> l;
    public e e_3;
    /**
     * This is the package-level class a_2, not the nested id pair a_2 declared below.
     */
    public com.ironsource.mediationsdk.adunit.b.a_2 f;
    public h c;

    /**
     * The three arguments are stored first. The sink and all three tables are then filled for
     * every ad unit, even though a() only ever reads the table that matches h.
     */
    public d_2(final IronSource.AD_UNIT adUnit, final b source, final c extraParamsProvider) {
        super();
        this.h = adUnit;
        this.i_3 = source;
        this.a = extraParamsProvider;
        // This labeled block acts as an if/else. Rewarded video and offerwall fall through to
        // events.i's d() instance. Every other unit, including a null-free interstitial or banner,
        // takes events.e's d() instance and leaves the block early.
        Label_0056:
        {
            if (!adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO)) {
                if (!adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) {
                    this.j = com.ironsource.mediationsdk.events.e.d();
                    break Label_0056;
                }
            }
            this.j = com.ironsource.mediationsdk.events.i.d();
        }
        // Interstitial event ids: mediation id first, provider id second (-1 = not reported)
        (this.k = new HashMap<>()).put(com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED, new a_2(82312, -1));
        // A row with -1 on both sides, such as INIT_SUCCESS and INIT_FAILED in every table, is
        // never sent from either source. A row such as SESSION_CAPPED (-1, 2401) is sent only from
        // the provider source.
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED, new a_2(82313, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED, new a_2(-1, 2401));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED, new a_2(2400, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST, new a_2(2000, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS, new a_2(2301, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED, new a_2(2300, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL, new a_2(2310, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL, new a_2(2311, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS, new a_2(-1, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED, new a_2(-1, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_SUCCESS, new a_2(-1, 2202));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AD_OPENED, new a_2(-1, 2005));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED, new a_2(-1, 2204));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED, new a_2(-1, 2006));
        // Example: LOAD_AD resolves to 2001 when the source is MEDIATION and to 2002 when it is
        // PROVIDER.
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD, new a_2(2001, 2002));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS, new a_2(2004, 2003));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON, new a_2(2110, 2200));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL, new a_2(-1, 2213));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD, new a_2(2100, 2201));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED, new a_2(2111, 2203));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED, new a_2(2303, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKEN, new a_2(2320, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_COMPLETED, new a_2(2321, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_FAILED, new a_2(2322, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN, new a_2(2020, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_SUCCESS, new a_2(2021, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_FAILED, new a_2(2022, -1));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new a_2(2023, -1));
        // Troubleshooting rows carry the same id on both sides, so the source does not change the
        // reported id.
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a_2(82040, 82040));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING, new a_2(82041, 82041));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a_2(82050, 82050));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a_2(82051, 82051));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a_2(82060, 82060));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a_2(82061, 82061));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a_2(82070, 82070));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a_2(82071, 82071));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new a_2(82074, 82074));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED, new a_2(82075, 82075));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a_2(82073, 82073));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR, new a_2(82072, 82072));
        // Id 88001 appears in all three tables, so this id alone does not tell which ad unit
        // produced the record.
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a_2(88001, 88001));
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new a_2(88002, 88002));
        // Notification errors are reported only from the mediation source here and in the other
        // two tables.
        this.k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a_2(82317, -1));
        // Rewarded video event ids
        (this.l = new HashMap<>()).put(com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED, new a_2(81312, -1));
        // Only this table has rows for AD_STARTED, AD_ENDED, AD_REWARDED, AD_VISIBLE, the two
        // availability changes, SHOW_AD_CHANCE, LOAD_AD_FAILED, TROUBLESHOOT_LOAD_FAILED,
        // waterfall overhead and ad expiry. Those events sent for another unit miss that unit's
        // table and are dropped.
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED, new a_2(81313, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED, new a_2(-1, 1401));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED, new a_2(1400, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST, new a_2(1300, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS, new a_2(1302, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED, new a_2(1301, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL, new a_2(1310, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL, new a_2(1311, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS, new a_2(-1, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED, new a_2(-1, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_VISIBLE, new a_2(-1, 1206));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_OPENED, new a_2(-1, 1005));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED, new a_2(-1, 1203));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_STARTED, new a_2(-1, 1204));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_ENDED, new a_2(-1, 1205));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED, new a_2(-1, 1006));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_REWARDED, new a_2(-1, 1010));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_TRUE, new a_2(1111, 1207));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_FALSE, new a_2(1112, 1208));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD, new a_2(1000, 1001));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS, new a_2(1003, 1002));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED, new a_2(-1, 1200));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON, new a_2(1220, 1212));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL, new a_2(-1, 1213));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD, new a_2(1100, 1201));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_CHANCE, new a_2(-1, 1209));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED, new a_2(1113, 1202));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED, new a_2(1303, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKEN, new a_2(1320, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_COMPLETED, new a_2(1321, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_FAILED, new a_2(1322, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN, new a_2(1020, -1));
        // In the interstitial table the instance token rows have -1 on the provider side, but here
        // they carry the same id on both sides.
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_SUCCESS, new a_2(1021, 1021));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_FAILED, new a_2(1022, 1022));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new a_2(1023, 1023));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a_2(81040, 81040));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING, new a_2(81041, 81041));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a_2(81050, 81050));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a_2(81051, 81051));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a_2(81060, 81060));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a_2(81061, 81061));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a_2(81070, 81070));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a_2(81071, 81071));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new a_2(81074, 81074));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a_2(81073, 81073));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED, new a_2(81075, 81075));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_LOAD_FAILED, new a_2(81001, 81001));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR, new a_2(81072, 81072));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a_2(88001, 88001));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOTING_WATERFALL_OVERHEAD, new a_2(81318, 81318));
        // This table has no auction recovery row, so that event is dropped for rewarded video
        // although interstitial and banner report it as 88002.
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a_2(81317, -1));
        this.l.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AD_EXPIRED, new a_2(81323, 81323));
        // Banner event ids
        (this.m = new HashMap<>()).put(com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED, new a_2(83312, -1));
        // The banner table has no SESSION_CAPPED, SHOW_AD, SHOW_AD_FAILED or AD_CLOSED rows, so
        // those events are dropped for banners. It adds reload, destroy, skip reload, screen and
        // unexpected opened rows that no other table has.
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED, new a_2(83313, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED, new a_2(3400, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST, new a_2(3500, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS, new a_2(3502, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED, new a_2(3501, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL, new a_2(3510, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL, new a_2(3511, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS, new a_2(-1, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED, new a_2(-1, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AD_OPENED, new a_2(3119, 3009));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED, new a_2(3112, 3008));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD, new a_2(3001, 3002));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD, new a_2(3011, 3012));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS, new a_2(3110, 3005));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD_SUCCESS, new a_2(3116, 3015));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON, new a_2(3111, 3300));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD_FAILED_WITH_REASON, new a_2(3201, 3301));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL, new a_2(-1, 3306));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.RELOAD_AD_NO_FILL, new a_2(-1, 3307));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED, new a_2(3506, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKEN, new a_2(3520, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_COMPLETED, new a_2(3521, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.COLLECT_TOKENS_FAILED, new a_2(3522, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN, new a_2(3020, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_SUCCESS, new a_2(3021, 3021));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_FAILED, new a_2(3022, 3022));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new a_2(3023, 3023));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.DESTROY_AD, new a_2(3100, 3305));
        // SKIP_RELOAD_AD is reported only from the mediation source; from the provider source it
        // resolves to -1 and is dropped.
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.SKIP_RELOAD_AD, new a_2(3200, -1));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AD_LEFT_APPLICATION, new a_2(3115, 3304));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AD_PRESENT_SCREEN, new a_2(3113, 3302));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.AD_DISMISS_SCREEN, new a_2(3114, 3303));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a_2(83040, 83040));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING, new a_2(83041, 83041));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a_2(83050, 83050));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a_2(83051, 83051));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a_2(83060, 83060));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a_2(83061, 83061));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a_2(83070, 83070));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a_2(83071, 83071));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new a_2(83074, 83074));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new a_2(83075, 83075));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a_2(83073, 83073));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_OPENED, new a_2(83076, 83076));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR, new a_2(83072, 83072));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a_2(88001, 88001));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new a_2(88002, 88002));
        this.m.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a_2(83317, -1));
        // The helpers are created only after the sink and every table are assigned, and each
        // receives this instance.
        this.b_4 = new g_2(this);
        this.c = new h(this);
        this.d = new i(this);
        this.e_3 = new e(this);
        this.f = new com.ironsource.mediationsdk.adunit.b.a_2(this);
        this.g = new j(this);
    }

    /**
     * The event may be null, because a HashMap key lookup with null is allowed and misses, which
     * yields -1. Parameter n is passed unchanged as the second argument of the record. The method
     * returns nothing, so callers cannot tell a sent event from a dropped one.
     */
    public final void a(final com.ironsource.mediationsdk.adunit.b.b event, final Map<String, Object> map, final long n) {
        // Resolve the event id for this ad unit and source; -1 means the event is not reported
        int code;
        // The try covers only the id lookup. An exception there is printed and turns the event
        // into a drop. Exceptions thrown while merging parameters, building the record or sending
        // it are not caught and reach the caller.
        try {
            // containsKey is checked before get, so a missing row falls to -1 instead of
            // dereferencing null. An offerwall unit, or any unit outside these three, matches no
            // branch, so every event for it is dropped.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(this.h) && this.k.containsKey(event)) {
                code = this.k.get(event).a(this.i_3);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(this.h) && this.l.containsKey(event)) {
                code = this.l.get(event).a(this.i_3);
            } else if (IronSource.AD_UNIT.BANNER.equals(this.h) && this.m.containsKey(event)) {
                code = this.m.get(event).a(this.i_3);
            } else {
                code = -1;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            code = -1;
        }
        // -1 covers three cases: the ad unit has no table, the event has no row, or the chosen
        // side of the pair is -1.
        if (-1 == code) {
            return;
        }
        // A fresh map is built for each call, so neither the provider's map nor the caller's map
        // is changed.
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        if (this.a != null) {
            // The provider's parameters go in first, so the caller's entries added next replace
            // any shared key. Example: provider {k: 1} and caller {k: 2} give k = 2.
            hashMap.putAll(this.a.a(event));
        }
        // A null or empty caller map adds nothing. When a is also null, the record carries an
        // empty JSON object.
        if (map != null && !map.isEmpty()) {
            hashMap.putAll(map);
        }
        // The record holds the resolved id, n, and the merged parameters wrapped as a JSON object.
        final com.ironsource.mediationsdk.events.d_2 eventData = new com.ironsource.mediationsdk.events.d_2(code, n, new JSONObject(hashMap));
        // The record goes to the sink chosen in the constructor.
        this.j.b(eventData);
    }

    /**
     * Source of the events for an instance. Only MEDIATION is tested explicitly in a_2.a, so
     * PROVIDER and null both pick the provider id.
     */
    public enum b
    {
        MEDIATION, PROVIDER;
    }

    // Pair of event ids: one reported at mediation level, one at provider level
    public static final class a_2
    {
        /**
         * Id used when the source is MEDIATION; -1 means the event is not reported from that
         * source.
         */
        public final int a;
        /**
         * Id used for any other source; -1 means the event is not reported from that source.
         */
        public final int b_4;

        public a_2(final int mediationCode, final int providerCode) {
            this.a = mediationCode;
            this.b_4 = providerCode;
        }

        /**
         * Example: the pair (2110, 2200) returns 2110 for MEDIATION, and 2200 for PROVIDER or for
         * a null source, since MEDIATION.equals(null) is false.
         */
        public final int a(final b source) {
            if (b.MEDIATION.equals(source)) {
                return this.a;
            }
            return this.b_4;
        }
    }
}
