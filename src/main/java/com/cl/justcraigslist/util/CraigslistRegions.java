/*
 * Builds, once when the class is first used, a table from lower-case area labels to craigslist
 * site URLs and an ordered list of (group label, area name) pairs, then answers three kinds of
 * query over them. getStates walks the ordered list and keeps the first pair seen for each group
 * label, so groups come back in the order the static block added them. getAreas filters the same
 * list down to one group label and returns its display names. getSearchUrl takes one of those
 * display names, lowercases it to recover the table key, and turns the stored site URL into a
 * search URL, moving any sub-area path segment after "/search/". Both collections are public
 * static and shared by every caller; the methods shown here only read them.
 */
package com.cl.justcraigslist.util;

import com.cl.justcraigslist.model.Answer;
import com.cl.justcraigslist.model.FlaggedText;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Holds only static data and static methods, so callers use it without an instance. The nested
 * Region type is the one element type stored in regions, and the three query methods are the only
 * code here that reads the two collections after the static block fills them.
 */
public class CraigslistRegions {
	/**
	 * Keys are area labels written entirely in lower case, because getSearchUrl lowercases its
	 * argument before the lookup; a key containing an upper-case letter could never be found.
	 * Values are a scheme and host, sometimes followed by exactly one path segment naming a
	 * sub-area. The 113 is only an initial capacity and the table grows as several hundred entries
	 * are put. As a Hashtable it rejects null keys and null values, and a second put under an
	 * existing key replaces the earlier URL without any warning.
	 */
	public static final Hashtable<String, String> urlsByArea = new Hashtable<String, String>(113);
	/**
	 * The order of add calls in the static block is the order in which getStates reports group
	 * labels and getAreas reports area names, so the list is also the display order. Each element
	 * pairs a group label with an area label that must also be a key of urlsByArea for
	 * getSearchUrl to find a URL. The 200 is only a starting size; the Vector grows well past it
	 * as the block adds entries.
	 */
	public static final Vector<Region> regions = new Vector<Region>(200);

	static {
		// ########
		// United States
		// ########
		// Alabama
		urlsByArea.put("auburn", "https://auburn.craigslist.org");
		// The key is the display label while the host part of the URL is whatever name the site
		// uses, here "bham" for "birmingham". Nothing in the code derives one from the other, so
		// every key and host pair has to be written out by hand, and a renamed host means editing
		// the URL string here and nowhere else.
		urlsByArea.put("birmingham", "https://bham.craigslist.org");
		urlsByArea.put("dothan", "https://dothan.craigslist.org");
		// Only the URL value is ever split on "/", never the key, so a slash inside a key such as
		// "florence / muscle shoals" is just part of the label. The lookup in getSearchUrl is an
		// exact match on the whole lowercased string, spaces and slashes included, with no prefix
		// or partial matching.
		urlsByArea.put("florence / muscle shoals", "https://shoals.craigslist.org");
		urlsByArea.put("gadsden-anniston", "https://gadsden.craigslist.org");
		urlsByArea.put("huntsville / decatur", "https://huntsville.craigslist.org");
		urlsByArea.put("mobile", "https://mobile.craigslist.org");
		urlsByArea.put("montgomery", "https://montgomery.craigslist.org");
		urlsByArea.put("tuscaloosa", "https://tuscaloosa.craigslist.org");
		// Alaska
		urlsByArea.put("anchorage / mat-su", "https://anchorage.craigslist.org");
		urlsByArea.put("fairbanks", "https://fairbanks.craigslist.org");
		urlsByArea.put("kenai peninsula", "https://kenai.craigslist.org");
		urlsByArea.put("southeast alaska", "https://juneau.craigslist.org");
		// Arizona
		urlsByArea.put("flagstaff / sedona", "https://flagstaff.craigslist.org");
		urlsByArea.put("mohave county", "https://mohave.craigslist.org");
		urlsByArea.put("phoenix", "https://phoenix.craigslist.org");
		urlsByArea.put("phoenix - central/south phx",
				"https://phoenix.craigslist.org/cph");
		urlsByArea.put("phoenix - east valley",
				"https://phoenix.craigslist.org/evl");
		urlsByArea.put("phoenix - phx north",
				"https://phoenix.craigslist.org/nph");
		urlsByArea.put("phoenix - west valley",
				"https://phoenix.craigslist.org/wvl");
		urlsByArea.put("prescott", "https://prescott.craigslist.org");
		urlsByArea.put("show low", "https://showlow.craigslist.org");
		urlsByArea.put("sierra vista", "https://sierravista.craigslist.org");
		urlsByArea.put("tucson", "https://tucson.craigslist.org");
		urlsByArea.put("yuma", "https://yuma.craigslist.org");
		// Arkansas
		urlsByArea.put("fayetteville ar", "https://fayar.craigslist.org");
		urlsByArea.put("fort smith", "https://fortsmith.craigslist.org");
		urlsByArea.put("jonesboro", "https://jonesboro.craigslist.org");
		urlsByArea.put("little rock", "https://littlerock.craigslist.org");
		urlsByArea.put("texarkana", "https://texarkana.craigslist.org");
		// California
		urlsByArea.put("bakersfield", "https://bakersfield.craigslist.org");
		urlsByArea.put("chico", "https://chico.craigslist.org");
		urlsByArea.put("fresno / madera", "https://fresno.craigslist.org");
		urlsByArea.put("gold country", "https://goldcountry.craigslist.org");
		urlsByArea.put("hanford-corcoran", "https://hanford.craigslist.org");
		urlsByArea.put("humboldt county", "https://humboldt.craigslist.org");
		urlsByArea.put("imperial county", "https://imperial.craigslist.org");
		urlsByArea.put("inland empire", "https://inlandempire.craigslist.org");
		// The base "los angeles" key and the "los angeles - ..." sub-area keys below it share a
		// text prefix, but that prefix plays no part in any lookup; only the path segment in each
		// URL makes an entry a sub-area.
		urlsByArea.put("los angeles", "https://losangeles.craigslist.org");
		urlsByArea
				.put("los angeles - westside-southbay","https://losangeles.craigslist.org/wst");
		urlsByArea.put("los angeles - sf valley","https://losangeles.craigslist.org/sfv");
		urlsByArea.put("los angeles - central la",	"https://losangeles.craigslist.org/lac");
		urlsByArea.put("los angeles - san gabriel valley","https://losangeles.craigslist.org/sgv");
		urlsByArea.put("los angeles - long beach / 562","https://losangeles.craigslist.org/lgb");
		urlsByArea.put("los angeles - antelope valley","https://losangeles.craigslist.org/ant");
		urlsByArea.put("mendocino county", "https://mendocino.craigslist.org");
		urlsByArea.put("merced", "https://merced.craigslist.org");
		urlsByArea.put("modesto", "https://modesto.craigslist.org");
		urlsByArea.put("monterey bay", "https://monterey.craigslist.org");
		urlsByArea.put("orange county",	"https://orangecounty.craigslist.org");
		urlsByArea.put("palm springs", "https://palmsprings.craigslist.org");
		urlsByArea.put("redding", "https://redding.craigslist.org");
		urlsByArea.put("sacramento", "https://sacramento.craigslist.org");
		urlsByArea.put("san diego", "https://sandiego.craigslist.org");
		urlsByArea.put("san diego - city of sd",
				"https://sandiego.craigslist.org/csd");
		urlsByArea.put("san diego - north san diego county",
				"https://sandiego.craigslist.org/nsd");
		urlsByArea.put("san diego - east san diego county",
				"https://sandiego.craigslist.org/esd");
		urlsByArea.put("san diego - south san diego county",
				"https://sandiego.craigslist.org/ssd");
		// The whole-site key is "san francisco bay area" while its sub-areas start with "san
		// francisco -", so the base label is not even a prefix of them; grouping for display comes
		// only from the shared "California" label in regions.
		urlsByArea.put("san francisco bay area", "https://sfbay.craigslist.org");
		urlsByArea.put("san francisco - city of sf",
				"https://sfbay.craigslist.org/sfc");
		urlsByArea.put("san francisco - south bay",
				"https://sfbay.craigslist.org/sby");
		urlsByArea.put("san francisco - east bay",
				"https://sfbay.craigslist.org/eby");
		urlsByArea.put("san francisco - peninsula",
				"https://sfbay.craigslist.org/pen");
		urlsByArea.put("san francisco - north bay",
				"https://sfbay.craigslist.org/nby");
		urlsByArea.put("san francisco - santa cruz",
				"https://sfbay.craigslist.org/scz");
		// The host "slo" is unrelated to the spelling of the key, again showing that URLs are
		// stored verbatim rather than built from labels.
		urlsByArea.put("san luis obispo", "https://slo.craigslist.org");
		urlsByArea.put("santa barbara", "https://santabarbara.craigslist.org");
		urlsByArea.put("santa maria", "https://santamaria.craigslist.org");
		urlsByArea.put("siskiyou county", "https://siskiyou.craigslist.org");
		urlsByArea.put("stockton", "https://stockton.craigslist.org");
		urlsByArea.put("susanville", "https://susanville.craigslist.org");
		urlsByArea.put("ventura county", "https://ventura.craigslist.org");
		urlsByArea.put("visalia-tulare", "https://visalia.craigslist.org");
		urlsByArea.put("yuba-sutter", "https://yubasutter.craigslist.org");
		// Colorado
		urlsByArea.put("boulder", "https://boulder.craigslist.org");
		urlsByArea.put("colorado springs", "https://cosprings.craigslist.org");
		urlsByArea.put("denver", "https://denver.craigslist.org");
		urlsByArea.put("eastern co", "https://eastco.craigslist.org");
		urlsByArea.put("fort collins / north co",
				"https://fortcollins.craigslist.org");
		urlsByArea.put("high rockies", "https://rockies.craigslist.org");
		urlsByArea.put("pueblo", "https://pueblo.craigslist.org");
		urlsByArea.put("western slope", "https://westslope.craigslist.org");
		// Connecticut
		urlsByArea.put("eastern ct", "https://newlondon.craigslist.org");
		urlsByArea.put("hartford", "https://hartford.craigslist.org");
		urlsByArea.put("new haven", "https://newhaven.craigslist.org");
		urlsByArea.put("northwest ct", "https://nwct.craigslist.org");
		// Delaware
		urlsByArea.put("delaware", "https://delaware.craigslist.org");
		// District of Columbia
		urlsByArea.put("washington", "https://washingtondc.craigslist.org");
		urlsByArea.put("washington - district of columbia",
				"https://washingtondc.craigslist.org/doc");
		urlsByArea.put("washington - northern virginia",
				"https://washingtondc.craigslist.org/nva");
		urlsByArea.put("washington - maryland",
				"https://washingtondc.craigslist.org/mld");
		// Florida
		urlsByArea.put("daytona beach", "https://daytona.craigslist.org");
		urlsByArea.put("florida keys", "https://keys.craigslist.org");
		urlsByArea.put("fort lauderdale", "https://fortlauderdale.craigslist.org");
		urlsByArea.put("ft myers / sw florida", "https://fortmyers.craigslist.org");
		urlsByArea.put("gainesville", "https://gainesville.craigslist.org");
		urlsByArea.put("heartland florida", "https://cfl.craigslist.org");
		urlsByArea.put("jacksonville fl", "https://jacksonville.craigslist.org");
		urlsByArea.put("lakeland", "https://lakeland.craigslist.org");
		urlsByArea.put("north central fl", "https://lakecity.craigslist.org");
		urlsByArea.put("ocala", "https://ocala.craigslist.org");
		urlsByArea.put("okaloosa / walton", "https://okaloosa.craigslist.org");
		urlsByArea.put("orlando", "https://orlando.craigslist.org");
		urlsByArea.put("panama city", "https://panamacity.craigslist.org");
		urlsByArea.put("pensacola", "https://pensacola.craigslist.org");
		urlsByArea.put("sarasota-bradenton", "https://sarasota.craigslist.org");
		// "south florida" is the whole-site entry for the miami host, and the three entries after
		// it are its sub-areas even though their keys ("miami / dade county", "broward county",
		// "palm beach county") share no text with it; only the URL path marks them.
		urlsByArea.put("south florida", "https://miami.craigslist.org");
		urlsByArea.put("miami / dade county",
				"https://miami.craigslist.org/mdc");
		urlsByArea.put("broward county", "https://miami.craigslist.org/brw");
		urlsByArea.put("palm beach county", "https://miami.craigslist.org/pbc");
		urlsByArea.put("space coast", "https://spacecoast.craigslist.org");
		urlsByArea.put("st augustine", "https://staugustine.craigslist.org");
		urlsByArea.put("tallahassee", "https://tallahassee.craigslist.org");
		urlsByArea.put("tampa bay area", "https://tampa.craigslist.org");
		urlsByArea.put("tampa bay - hernando co",
				"https://tampa.craigslist.org/hdo");
		urlsByArea.put("tampa bay - hillsborough co",
				"https://tampa.craigslist.org/hil");
		urlsByArea.put("tampa bay - pasco co",
				"https://tampa.craigslist.org/psc");
		urlsByArea.put("tampa bay - pinellas co",
				"https://tampa.craigslist.org/pnl");
		urlsByArea.put("treasure coast", "https://treasure.craigslist.org");
		// "west palm beach" has a host of its own, so it is a separate site from the "palm beach
		// county" sub-area of the miami host above; the two keys differ, so both entries coexist
		// in the table.
		urlsByArea.put("west palm beach", "https://westpalmbeach.craigslist.org");
		// Georgia
		urlsByArea.put("albany ga", "https://albanyga.craigslist.org");
		urlsByArea.put("athens ga", "https://athensga.craigslist.org");
		urlsByArea.put("atlanta", "https://atlanta.craigslist.org");
		urlsByArea.put("atlanta - city of atlanta",
				"https://atlanta.craigslist.org/atl");
		urlsByArea.put("atlanta - otp north","https://atlanta.craigslist.org/nat");
		urlsByArea.put("atlanta - otp east","https://atlanta.craigslist.org/eat");
		urlsByArea.put("atlanta - otp south","https://atlanta.craigslist.org/sat");
		urlsByArea.put("atlanta - otp west","https://atlanta.craigslist.org/wat");
		urlsByArea.put("augusta", "https://augusta.craigslist.org");
		urlsByArea.put("brunswick", "https://brunswick.craigslist.org");
		urlsByArea.put("columbus ga", "https://columbusga.craigslist.org");
		urlsByArea.put("macon / warner robins", "https://macon.craigslist.org");
		urlsByArea.put("northwest ga", "https://nwga.craigslist.org");
		urlsByArea.put("savannah / hinesville","https://savannah.craigslist.org");
		urlsByArea.put("statesboro", "https://statesboro.craigslist.org");
		urlsByArea.put("valdosta", "https://valdosta.craigslist.org");
		// Hawaii
		urlsByArea.put("hawaii", "https://honolulu.craigslist.org");
		urlsByArea.put("hawaii - oahu", "https://honolulu.craigslist.org/oah");
		urlsByArea.put("hawaii - big island", "https://honolulu.craigslist.org/big");
		urlsByArea.put("hawaii - maui", "https://honolulu.craigslist.org/mau");
		urlsByArea.put("hawaii - kauai", "https://honolulu.craigslist.org/kau");
		urlsByArea.put("hawaii - molokai", "https://honolulu.craigslist.org/mol");
		// Idaho
		urlsByArea.put("boise", "https://boise.craigslist.org");
		urlsByArea.put("east idaho", "https://eastidaho.craigslist.org");
		urlsByArea.put("lewiston / clarkston", "https://lewiston.craigslist.org");
		urlsByArea.put("twin falls", "https://twinfalls.craigslist.org");
		// Illinois
		urlsByArea.put("bloomington-normal", "https://bn.craigslist.org");
		urlsByArea.put("champaign urbana", "https://chambana.craigslist.org");
		urlsByArea.put("chicago", "https://chicago.craigslist.org");
		urlsByArea.put("chicago - city of chicago",
				"https://chicago.craigslist.org/chc");
		urlsByArea.put("chicago - north chicagoland",
				"https://chicago.craigslist.org/nch");
		urlsByArea.put("chicago - west chicagoland",
				"https://chicago.craigslist.org/wcl");
		urlsByArea.put("chicago - south chicagoland",
				"https://chicago.craigslist.org/sox");
		urlsByArea.put("chicago - northwest indiana",
				"https://chicago.craigslist.org/nwi");
		urlsByArea.put("chicago - northwest suburbs","https://chicago.craigslist.org/nwc");
		urlsByArea.put("decatur", "https://decatur.craigslist.org");
		urlsByArea.put("la salle co", "https://lasalle.craigslist.org");
		urlsByArea.put("mattoon-charleston","https://mattoon.craigslist.org");
		urlsByArea.put("peoria", "https://peoria.craigslist.org");
		urlsByArea.put("rockford", "https://rockford.craigslist.org");
		urlsByArea.put("southern illinois", "https://carbondale.craigslist.org");
		urlsByArea.put("springfield il", "https://springfieldil.craigslist.org");
		urlsByArea.put("western il", "https://quincy.craigslist.org");
		// Indiana
		urlsByArea.put("bloomington", "https://bloomington.craigslist.org");
		urlsByArea.put("evansville", "https://evansville.craigslist.org");
		urlsByArea.put("fort wayne", "https://fortwayne.craigslist.org");
		urlsByArea.put("indianapolis", "https://indianapolis.craigslist.org");
		urlsByArea.put("kokomo", "https://kokomo.craigslist.org");
		// "lafayette / west lafayette" is the Indiana key and plain "lafayette" is the Louisiana
		// one, two different strings and so two independent entries.
		urlsByArea.put("lafayette / west lafayette","https://tippecanoe.craigslist.org");
		urlsByArea.put("muncie / anderson", "https://muncie.craigslist.org");
		urlsByArea.put("richmond in", "https://richmondin.craigslist.org");
		urlsByArea.put("south bend / michiana","https://southbend.craigslist.org");
		urlsByArea.put("terre haute", "https://terrehaute.craigslist.org");
		// Iowa
		urlsByArea.put("ames", "https://ames.craigslist.org");
		urlsByArea.put("cedar rapids", "https://cedarrapids.craigslist.org");
		urlsByArea.put("des moines", "https://desmoines.craigslist.org");
		urlsByArea.put("dubuque", "https://dubuque.craigslist.org");
		urlsByArea.put("fort dodge", "https://fortdodge.craigslist.org");
		urlsByArea.put("iowa city", "https://iowacity.craigslist.org");
		urlsByArea.put("mason city", "https://masoncity.craigslist.org");
		urlsByArea.put("quad cities", "https://quadcities.craigslist.org");
		urlsByArea.put("sioux city", "https://siouxcity.craigslist.org");
		urlsByArea.put("southeast ia", "https://ottumwa.craigslist.org");
		urlsByArea.put("waterloo / cedar falls","https://waterloo.craigslist.org");
		// Kansas
		urlsByArea.put("lawrence", "https://lawrence.craigslist.org");
		// "manhattan" here is the Kansas key on the "ksu" host; the New York City borough uses the
		// different key "new york city - manhattan".
		urlsByArea.put("manhattan", "https://ksu.craigslist.org");
		urlsByArea.put("northwest ks", "https://nwks.craigslist.org");
		urlsByArea.put("salina", "https://salina.craigslist.org");
		urlsByArea.put("southeast ks", "https://seks.craigslist.org");
		urlsByArea.put("southwest ks", "https://swks.craigslist.org");
		urlsByArea.put("topeka", "https://topeka.craigslist.org");
		urlsByArea.put("wichita", "https://wichita.craigslist.org");
		// Kentucky
		urlsByArea.put("bowling green", "https://bgky.craigslist.org");
		urlsByArea.put("eastern kentucky", "https://eastky.craigslist.org");
		urlsByArea.put("lexington", "https://lexington.craigslist.org");
		urlsByArea.put("louisville", "https://louisville.craigslist.org");
		urlsByArea.put("owensboro", "https://owensboro.craigslist.org");
		urlsByArea.put("western ky", "https://westky.craigslist.org");
		// Louisiana
		urlsByArea.put("baton rouge", "https://batonrouge.craigslist.org");
		urlsByArea.put("central louisiana", "https://cenla.craigslist.org");
		urlsByArea.put("houma", "https://houma.craigslist.org");
		// Louisiana's "lafayette"; exact-match lookup keeps it apart from the Indiana "lafayette /
		// west lafayette".
		urlsByArea.put("lafayette", "https://lafayette.craigslist.org");
		urlsByArea.put("lake charles", "https://lakecharles.craigslist.org");
		urlsByArea.put("monroe", "https://monroe.craigslist.org");
		urlsByArea.put("new orleans", "https://neworleans.craigslist.org");
		urlsByArea.put("shreveport", "https://shreveport.craigslist.org");
		// Maine
		urlsByArea.put("maine", "https://maine.craigslist.org");
		// Maryland
		urlsByArea.put("annapolis", "https://annapolis.craigslist.org");
		urlsByArea.put("baltimore", "https://baltimore.craigslist.org");
		urlsByArea.put("eastern shore", "https://easternshore.craigslist.org");
		urlsByArea.put("frederick", "https://frederick.craigslist.org");
		urlsByArea.put("southern maryland", "https://smd.craigslist.org");
		urlsByArea.put("western maryland", "https://westmd.craigslist.org");
		// Massachusetts
		urlsByArea.put("boston", "https://boston.craigslist.org");
		urlsByArea.put("boston - boston/camb/brook",
				"https://boston.craigslist.org/gbs");
		urlsByArea.put("boston - northwest/merrimack",
				"https://boston.craigslist.org/nwb");
		urlsByArea.put("boston - metro west","https://boston.craigslist.org/bmw");
		urlsByArea.put("boston - north shore","https://boston.craigslist.org/nos");
		urlsByArea.put("boston - south shore","https://boston.craigslist.org/sob");
		urlsByArea.put("cape cod / islands", "https://capecod.craigslist.org");
		urlsByArea.put("south coast", "https://southcoast.craigslist.org");
		urlsByArea.put("western massachusetts",
				"https://westernmass.craigslist.org");
		urlsByArea.put("worcester / central ma",
				"https://worcester.craigslist.org");
		// Michigan
		urlsByArea.put("ann arbor", "https://annarbor.craigslist.org");
		urlsByArea.put("battle creek", "https://battlecreek.craigslist.org");
		urlsByArea.put("central michigan", "https://centralmich.craigslist.org");
		// The whole-site key here is "detroit metro" rather than the bare city name, while the
		// sub-areas use "detroit - ...", so no key is plain "detroit".
		urlsByArea.put("detroit metro", "https://detroit.craigslist.org");
		urlsByArea.put("detroit - macomb county",
				"https://detroit.craigslist.org/mcb");
		urlsByArea.put("detroit - wayne county",
				"https://detroit.craigslist.org/wyn");
		urlsByArea.put("detroit - oakland county",
				"https://detroit.craigslist.org/okl");
		urlsByArea.put("flint", "https://flint.craigslist.org");
		urlsByArea.put("grand rapids", "https://grandrapids.craigslist.org");
		urlsByArea.put("holland", "https://holland.craigslist.org");
		// The qualifier "mi" separates this key from "jackson ms" and "jackson tn", each of which
		// has its own host.
		urlsByArea.put("jackson mi", "https://jxn.craigslist.org");
		urlsByArea.put("kalamazoo", "https://kalamazoo.craigslist.org");
		urlsByArea.put("lansing", "https://lansing.craigslist.org");
		urlsByArea.put("monroe mi", "https://monroemi.craigslist.org");
		urlsByArea.put("muskegon", "https://muskegon.craigslist.org");
		urlsByArea.put("northern michigan", "https://nmi.craigslist.org");
		urlsByArea.put("port huron", "https://porthuron.craigslist.org");
		urlsByArea.put("saginaw-midland-baycity", "https://saginaw.craigslist.org");
		urlsByArea.put("southwest michigan", "https://swmi.craigslist.org");
		urlsByArea.put("the thumb", "https://thumb.craigslist.org");
		urlsByArea.put("upper peninsula", "https://up.craigslist.org");
		// Minnesota
		urlsByArea.put("bemidji", "https://bemidji.craigslist.org");
		urlsByArea.put("brainerd", "https://brainerd.craigslist.org");
		urlsByArea.put("duluth / superior", "https://duluth.craigslist.org");
		urlsByArea.put("mankato", "https://mankato.craigslist.org");
		urlsByArea.put("minneapolis / st paul","https://minneapolis.craigslist.org");
		urlsByArea.put("rochester mn", "https://rmn.craigslist.org");
		urlsByArea.put("southwest mn", "https://marshall.craigslist.org");
		urlsByArea.put("st cloud", "https://stcloud.craigslist.org");
		// Mississippi
		urlsByArea.put("gulfport / biloxi", "https://gulfport.craigslist.org");
		urlsByArea.put("hattiesburg", "https://hattiesburg.craigslist.org");
		// "jackson ms" maps to the plain "jackson" host, while Michigan's and Tennessee's Jackson
		// use "jxn" and "jacksontn".
		urlsByArea.put("jackson ms", "https://jackson.craigslist.org");
		urlsByArea.put("meridian", "https://meridian.craigslist.org");
		urlsByArea.put("north mississippi", "https://northmiss.craigslist.org");
		urlsByArea.put("southwest ms", "https://natchez.craigslist.org");
		// Missouri
		urlsByArea.put("columbia / jeff city", "https://columbiamo.craigslist.org");
		urlsByArea.put("joplin", "https://joplin.craigslist.org");
		urlsByArea.put("kansas city", "https://kansascity.craigslist.org");
		urlsByArea.put("kirksville", "https://kirksville.craigslist.org");
		urlsByArea.put("lake of the ozarks", "https://loz.craigslist.org");
		urlsByArea.put("southeast missouri", "https://semo.craigslist.org");
		// "springfield mo" takes the plain "springfield" host; the Illinois key "springfield il"
		// and Ohio's "dayton / springfield" point elsewhere.
		urlsByArea.put("springfield mo", "https://springfield.craigslist.org");
		urlsByArea.put("st joseph", "https://stjoseph.craigslist.org");
		urlsByArea.put("st louis", "https://stlouis.craigslist.org");
		// Montana
		urlsByArea.put("billings", "https://billings.craigslist.org");
		urlsByArea.put("bozeman", "https://bozeman.craigslist.org");
		urlsByArea.put("butte", "https://butte.craigslist.org");
		urlsByArea.put("great falls", "https://greatfalls.craigslist.org");
		urlsByArea.put("helena", "https://helena.craigslist.org");
		urlsByArea.put("kalispell", "https://kalispell.craigslist.org");
		urlsByArea.put("missoula", "https://missoula.craigslist.org");
		urlsByArea.put("eastern montana", "https://montana.craigslist.org");
		// Nebraska
		urlsByArea.put("grand island", "https://grandisland.craigslist.org");
		urlsByArea.put("lincoln", "https://lincoln.craigslist.org");
		urlsByArea.put("north platte", "https://northplatte.craigslist.org");
		urlsByArea.put("omaha / council bluffs","https://omaha.craigslist.org");
		urlsByArea.put("scottsbluff / panhandle","https://scottsbluff.craigslist.org");
		// Nevada
		urlsByArea.put("elko", "https://elko.craigslist.org");
		urlsByArea.put("las vegas", "https://lasvegas.craigslist.org");
		urlsByArea.put("reno / tahoe", "https://reno.craigslist.org");
		// New Hampshire
		urlsByArea.put("new hampshire", "https://nh.craigslist.org");
		// New Jersey
		urlsByArea.put("central nj", "https://cnj.craigslist.org");
		urlsByArea.put("jersey shore", "https://jerseyshore.craigslist.org");
		// New Jersey's own sites sit under these keys, while "new york city - new jersey" below is
		// a sub-area of the New York host; they are different keys and different URLs.
		urlsByArea.put("north jersey", "https://newjersey.craigslist.org");
		urlsByArea.put("south jersey", "https://southjersey.craigslist.org");
		// New Mexico
		urlsByArea.put("albuquerque", "https://albuquerque.craigslist.org");
		urlsByArea.put("clovis / portales", "https://clovis.craigslist.org");
		urlsByArea.put("farmington", "https://farmington.craigslist.org");
		urlsByArea.put("las cruces", "https://lascruces.craigslist.org");
		urlsByArea.put("roswell / carlsbad", "https://roswell.craigslist.org");
		urlsByArea.put("santa fe / taos", "https://santafe.craigslist.org");
		// New York
		urlsByArea.put("albany", "https://albany.craigslist.org");
		urlsByArea.put("binghamton", "https://binghamton.craigslist.org");
		urlsByArea.put("buffalo", "https://buffalo.craigslist.org");
		urlsByArea.put("catskills", "https://catskills.craigslist.org");
		urlsByArea.put("chautauqua", "https://chautauqua.craigslist.org");
		urlsByArea.put("elmira-corning", "https://elmira.craigslist.org");
		urlsByArea.put("finger lakes", "https://fingerlakes.craigslist.org");
		urlsByArea.put("glens falls", "https://glensfalls.craigslist.org");
		urlsByArea.put("hudson valley", "https://hudsonvalley.craigslist.org");
		urlsByArea.put("ithaca", "https://ithaca.craigslist.org");
		urlsByArea.put("long island", "https://longisland.craigslist.org");
		urlsByArea.put("new york city", "https://newyork.craigslist.org");
		urlsByArea.put("new york city - manhattan",
				"https://newyork.craigslist.org/mnh");
		urlsByArea.put("new york city - brooklyn",
				"https://newyork.craigslist.org/brk");
		urlsByArea.put("new york city - queens", 
				"https://newyork.craigslist.org/que");
		urlsByArea.put("new york city - bronx",
				"https://newyork.craigslist.org/brx");
		urlsByArea.put("new york city - staten island",
				"https://newyork.craigslist.org/stn");
		// This sub-area lives on the newyork host under "jsy" and belongs to the New York group in
		// regions, separate from the New Jersey group's own keys.
		urlsByArea.put("new york city - new jersey",
				"https://newyork.craigslist.org/jsy");
		urlsByArea.put("new york city - long island",
				"https://newyork.craigslist.org/lgi");
		urlsByArea.put("new york city - westchester",
				"https://newyork.craigslist.org/wch");
		urlsByArea.put("new york city - fairfield",
				"https://newyork.craigslist.org/fct");
		urlsByArea.put("oneonta", "https://oneonta.craigslist.org");
		urlsByArea.put("plattsburgh-adirondacks",
				"https://plattsburgh.craigslist.org");
		urlsByArea.put("potsdam-canton-massena", "https://potsdam.craigslist.org");
		urlsByArea.put("rochester", "https://rochester.craigslist.org");
		urlsByArea.put("syracuse", "https://syracuse.craigslist.org");
		urlsByArea.put("twin tiers ny/pa", "https://twintiers.craigslist.org");
		urlsByArea.put("utica-rome-oneida", "https://utica.craigslist.org");
		urlsByArea.put("watertown", "https://watertown.craigslist.org");
		// North Carolina
		urlsByArea.put("asheville", "https://asheville.craigslist.org");
		urlsByArea.put("boone", "https://boone.craigslist.org");
		urlsByArea.put("charlotte", "https://charlotte.craigslist.org");
		urlsByArea.put("eastern nc", "https://eastnc.craigslist.org");
		urlsByArea.put("fayetteville nc", "https://fayetteville.craigslist.org");
		urlsByArea.put("greensboro", "https://greensboro.craigslist.org");
		urlsByArea.put("hickory / lenoir", "https://hickory.craigslist.org");
		urlsByArea.put("jacksonville nc", "https://onslow.craigslist.org");
		urlsByArea.put("outer banks", "https://outerbanks.craigslist.org");
		urlsByArea.put("raleigh / durham / ch", "https://raleigh.craigslist.org");
		urlsByArea.put("wilmington", "https://wilmington.craigslist.org");
		urlsByArea.put("winston-salem", "https://winstonsalem.craigslist.org");
		// North Dakota
		urlsByArea.put("bismarck", "https://bismarck.craigslist.org");
		urlsByArea.put("fargo / moorhead", "https://fargo.craigslist.org");
		urlsByArea.put("grand forks", "https://grandforks.craigslist.org");
		// A key may equal a group label lowercased, as "north dakota" does here, and then
		// getSearchUrl with the group label returns this entry's URL.
		urlsByArea.put("north dakota", "https://nd.craigslist.org");
		// Ohio
		urlsByArea.put("akron / canton", "https://akroncanton.craigslist.org");
		urlsByArea.put("ashtabula", "https://ashtabula.craigslist.org");
		urlsByArea.put("athens oh", "https://athensohio.craigslist.org");
		urlsByArea.put("chillicothe", "https://chillicothe.craigslist.org");
		urlsByArea.put("cincinnati", "https://cincinnati.craigslist.org");
		urlsByArea.put("cleveland", "https://cleveland.craigslist.org");
		urlsByArea.put("columbus", "https://columbus.craigslist.org");
		urlsByArea.put("dayton / springfield", "https://dayton.craigslist.org");
		urlsByArea.put("lima / findlay", "https://limaohio.craigslist.org");
		urlsByArea.put("mansfield", "https://mansfield.craigslist.org");
		urlsByArea.put("sandusky", "https://sandusky.craigslist.org");
		urlsByArea.put("toledo", "https://toledo.craigslist.org");
		urlsByArea.put("tuscarawas co", "https://tuscarawas.craigslist.org");
		urlsByArea.put("youngstown", "https://youngstown.craigslist.org");
		urlsByArea.put("zanesville / cambridge", "https://zanesville.craigslist.org");
		// Oklahoma
		urlsByArea.put("lawton", "https://lawton.craigslist.org");
		urlsByArea.put("northwest ok", "https://enid.craigslist.org");
		urlsByArea.put("oklahoma city", "https://oklahomacity.craigslist.org");
		urlsByArea.put("stillwater", "https://stillwater.craigslist.org");
		urlsByArea.put("tulsa", "https://tulsa.craigslist.org");
		// Oregon
		urlsByArea.put("bend", "https://bend.craigslist.org");
		// "corvallis/albany" has a slash with no spaces; the key is still one opaque string, and
		// New York's plain "albany" is a separate key.
		urlsByArea.put("corvallis/albany", "https://corvallis.craigslist.org");
		urlsByArea.put("east oregon", "https://eastoregon.craigslist.org");
		urlsByArea.put("eugene", "https://eugene.craigslist.org");
		urlsByArea.put("klamath falls", "https://klamath.craigslist.org");
		urlsByArea.put("medford-ashland", "https://medford.craigslist.org");
		urlsByArea.put("oregon coast", "https://oregoncoast.craigslist.org");
		// Whole-site Portland entry. Its sub-areas include "portland - clark/cowlitz wa", whose
		// key contains a slash that getSearchUrl never splits because only the URL value is split.
		urlsByArea.put("portland", "https://portland.craigslist.org");
		urlsByArea.put("portland - multnomah county",
				"https://portland.craigslist.org/mlt");
		urlsByArea.put("portland - washington county",
				"https://portland.craigslist.org/wsc");
		urlsByArea.put("portland - clark/cowlitz wa",
				"https://portland.craigslist.org/clk");
		urlsByArea.put("portland - clackamas county",
				"https://portland.craigslist.org/clc");
		urlsByArea.put("portland - north coast","https://portland.craigslist.org/nco");
		urlsByArea.put("portland - yamhill county","https://portland.craigslist.org/yam");
		urlsByArea.put("portland - columbia gorge",
				"https://portland.craigslist.org/grg");
		urlsByArea.put("roseburg", "https://roseburg.craigslist.org");
		urlsByArea.put("salem", "https://salem.craigslist.org");
		// Pennsylvania
		urlsByArea.put("altoona-johnstown", "https://altoona.craigslist.org");
		urlsByArea.put("cumberland valley", "https://chambersburg.craigslist.org");
		urlsByArea.put("erie", "https://erie.craigslist.org");
		urlsByArea.put("harrisburg", "https://harrisburg.craigslist.org");
		urlsByArea.put("lancaster", "https://lancaster.craigslist.org");
		urlsByArea.put("lehigh valley", "https://allentown.craigslist.org");
		urlsByArea.put("meadville", "https://meadville.craigslist.org");
		urlsByArea.put("philadelphia", "https://philadelphia.craigslist.org");
		urlsByArea.put("pittsburgh", "https://pittsburgh.craigslist.org");
		urlsByArea.put("poconos", "https://poconos.craigslist.org");
		urlsByArea.put("reading", "https://reading.craigslist.org");
		urlsByArea.put("scranton / wilkes-barre", "https://scranton.craigslist.org");
		urlsByArea.put("state college", "https://pennstate.craigslist.org");
		urlsByArea.put("williamsport", "https://williamsport.craigslist.org");
		urlsByArea.put("york", "https://york.craigslist.org");
		// Rhode Island
		urlsByArea.put("rhode island", "https://providence.craigslist.org");
		// South Carolina
		urlsByArea.put("charleston sc", "https://charleston.craigslist.org");
		// South Carolina's "columbia"; Missouri uses "columbia / jeff city" and the capital's
		// sub-area uses "washington - district of columbia", all distinct keys.
		urlsByArea.put("columbia", "https://columbia.craigslist.org");
		urlsByArea.put("florence", "https://florencesc.craigslist.org");
		urlsByArea.put("greenville / upstate", "https://greenville.craigslist.org");
		urlsByArea.put("hilton head", "https://hiltonhead.craigslist.org");
		urlsByArea.put("myrtle beach", "https://myrtlebeach.craigslist.org");
		// South Dakota
		urlsByArea.put("northeast sd", "https://nesd.craigslist.org");
		urlsByArea.put("pierre / central sd", "https://csd.craigslist.org");
		urlsByArea.put("rapid city / west sd", "https://rapidcity.craigslist.org");
		urlsByArea.put("sioux falls / se sd", "https://siouxfalls.craigslist.org");
		// "south dakota" is listed alongside the four other South Dakota keys with its own "sd"
		// host.
		urlsByArea.put("south dakota", "https://sd.craigslist.org");
		// Tennessee
		urlsByArea.put("chattanooga", "https://chattanooga.craigslist.org");
		urlsByArea.put("clarksville", "https://clarksville.craigslist.org");
		urlsByArea.put("cookeville", "https://cookeville.craigslist.org");
		urlsByArea.put("jackson tn", "https://jacksontn.craigslist.org");
		urlsByArea.put("knoxville", "https://knoxville.craigslist.org");
		urlsByArea.put("memphis", "https://memphis.craigslist.org");
		urlsByArea.put("nashville", "https://nashville.craigslist.org");
		urlsByArea.put("tri-cities", "https://tricities.craigslist.org");
		// Texas
		urlsByArea.put("abilene", "https://abilene.craigslist.org");
		urlsByArea.put("amarillo", "https://amarillo.craigslist.org");
		urlsByArea.put("austin", "https://austin.craigslist.org");
		urlsByArea.put("beaumont / port arthur", "https://beaumont.craigslist.org");
		urlsByArea.put("brownsville", "https://brownsville.craigslist.org");
		urlsByArea.put("college station", "https://collegestation.craigslist.org");
		urlsByArea.put("corpus christi", "https://corpuschristi.craigslist.org");
		urlsByArea.put("dallas / fort worth - all","https://dallas.craigslist.org");
		urlsByArea.put("dallas", "https://dallas.craigslist.org/dal");
		urlsByArea.put("dallas - fort worth", "https://dallas.craigslist.org/ftw");
		urlsByArea.put("dallas - mid cities", "https://dallas.craigslist.org/mdf");
		urlsByArea.put("dallas - north dfw", "https://dallas.craigslist.org/ndf");
		urlsByArea.put("dallas - south dfw", "https://dallas.craigslist.org/sdf");
		urlsByArea.put("deep east texas", "https://nacogdoches.craigslist.org");
		urlsByArea.put("del rio / eagle pass", "https://delrio.craigslist.org");
		urlsByArea.put("el paso", "https://elpaso.craigslist.org");
		urlsByArea.put("galveston", "https://galveston.craigslist.org");
		urlsByArea.put("houston", "https://houston.craigslist.org");
		urlsByArea.put("killeen / temple / ft hood","https://killeen.craigslist.org");
		urlsByArea.put("laredo", "https://laredo.craigslist.org");
		urlsByArea.put("lubbock", "https://lubbock.craigslist.org");
		urlsByArea.put("mcallen / edinburg", "https://mcallen.craigslist.org");
		urlsByArea.put("odessa / midland", "https://odessa.craigslist.org");
		urlsByArea.put("san angelo", "https://sanangelo.craigslist.org");
		urlsByArea.put("san antonio", "https://sanantonio.craigslist.org");
		urlsByArea.put("san marcos", "https://sanmarcos.craigslist.org");
		urlsByArea.put("southwest tx", "https://bigbend.craigslist.org");
		urlsByArea.put("texoma", "https://texoma.craigslist.org");
		urlsByArea.put("tyler / east tx", "https://easttexas.craigslist.org");
		urlsByArea.put("victoria tx", "https://victoriatx.craigslist.org");
		urlsByArea.put("waco", "https://waco.craigslist.org");
		urlsByArea.put("wichita falls", "https://wichitafalls.craigslist.org");
		// Utah
		urlsByArea.put("logan", "https://logan.craigslist.org");
		urlsByArea.put("ogden-clearfield", "https://ogden.craigslist.org");
		urlsByArea.put("provo / orem", "https://provo.craigslist.org");
		urlsByArea.put("salt lake city", "https://saltlakecity.craigslist.org");
		urlsByArea.put("st george", "https://stgeorge.craigslist.org");
		// Vermont
		urlsByArea.put("vermont", "https://burlington.craigslist.org");
		// Virginia
		urlsByArea.put("charlottesville", "https://charlottesville.craigslist.org");
		urlsByArea.put("danville", "https://danville.craigslist.org");
		urlsByArea.put("fredericksburg", "https://fredericksburg.craigslist.org");
		urlsByArea.put("hampton roads", "https://norfolk.craigslist.org");
		urlsByArea.put("harrisonburg", "https://harrisonburg.craigslist.org");
		urlsByArea.put("lynchburg", "https://lynchburg.craigslist.org");
		urlsByArea.put("new river valley", "https://blacksburg.craigslist.org");
		urlsByArea.put("richmond", "https://richmond.craigslist.org");
		urlsByArea.put("roanoke", "https://roanoke.craigslist.org");
		urlsByArea.put("southwest va", "https://swva.craigslist.org");
		urlsByArea.put("winchester", "https://winchester.craigslist.org");
		// Washington
		urlsByArea.put("bellingham", "https://bellingham.craigslist.org");
		urlsByArea.put("kennewick-pasco-richland", "https://kpr.craigslist.org");
		urlsByArea.put("moses lake", "https://moseslake.craigslist.org");
		urlsByArea.put("olympic peninsula", "https://olympic.craigslist.org");
		urlsByArea.put("pullman / moscow", "https://pullman.craigslist.org");
		urlsByArea.put("seattle-tacoma", "https://seattle.craigslist.org");
		urlsByArea.put("seattle", "https://seattle.craigslist.org/see");
		urlsByArea.put("seattle - eastside", "https://seattle.craigslist.org/est");
		urlsByArea.put("seattle - snohomish co","https://seattle.craigslist.org/sno");
		urlsByArea.put("seattle - kitsap co", "https://seattle.craigslist.org/kit");
		urlsByArea.put("seattle (tacoma)", "https://seattle.craigslist.org/tac");
		urlsByArea.put("seattle - olympia", "https://seattle.craigslist.org/oly");
		urlsByArea.put("seattle - south king", "https://seattle.craigslist.org/skc");
		urlsByArea.put("skagit / island / sji", "https://skagit.craigslist.org");
		urlsByArea.put("spokane / coeur d'alene", "https://spokane.craigslist.org");
		urlsByArea.put("wenatchee", "https://wenatchee.craigslist.org");
		urlsByArea.put("yakima", "https://yakima.craigslist.org");
		// West Virginia
		urlsByArea.put("charleston wv", "https://charlestonwv.craigslist.org");
		urlsByArea.put("eastern panhandle", "https://martinsburg.craigslist.org");
		urlsByArea.put("huntington-ashland", "https://huntington.craigslist.org");
		urlsByArea.put("morgantown", "https://morgantown.craigslist.org");
		urlsByArea.put("northern panhandle", "https://wheeling.craigslist.org");
		urlsByArea.put("parkersburg-marietta", "https://parkersburg.craigslist.org");
		urlsByArea.put("southern wv", "https://swv.craigslist.org");
		urlsByArea.put("west virginia (old)", "https://wv.craigslist.org");
		// Wisconsin
		urlsByArea.put("appleton-oshkosh-fdl", "https://appleton.craigslist.org");
		urlsByArea.put("eau claire", "https://eauclaire.craigslist.org");
		urlsByArea.put("green bay", "https://greenbay.craigslist.org");
		urlsByArea.put("janesville", "https://janesville.craigslist.org");
		urlsByArea.put("kenosha-racine", "https://racine.craigslist.org");
		urlsByArea.put("la crosse", "https://lacrosse.craigslist.org");
		urlsByArea.put("madison", "https://madison.craigslist.org");
		urlsByArea.put("milwaukee", "https://milwaukee.craigslist.org");
		urlsByArea.put("northern wi", "https://northernwi.craigslist.org");
		urlsByArea.put("sheboygan", "https://sheboygan.craigslist.org");
		urlsByArea.put("wausau", "https://wausau.craigslist.org");
		// Wyoming
		urlsByArea.put("wyoming", "https://wyoming.craigslist.org");

		// ########
		// Territories
		// ########
		urlsByArea.put("guam-micronesia", "https://micronesia.craigslist.org");
		// U.S. territories are keyed like any other area; the regions list files them under the
		// single group label "Territories".
		urlsByArea.put("puerto rico", "https://puertorico.craigslist.org");
		urlsByArea.put("u.s. virgin islands", "https://virgin.craigslist.org");

		// ########
		// Canada
		// ########
		// Alberta
		urlsByArea.put("calgary", "https://calgary.craigslist.ca");
		urlsByArea.put("edmonton", "https://edmonton.craigslist.ca");
		urlsByArea.put("ft mcmurray", "https://ftmcmurray.craigslist.ca");
		urlsByArea.put("lethbridge", "https://lethbridge.craigslist.ca");
		urlsByArea.put("medicine hat", "https://hat.craigslist.ca");
		urlsByArea.put("peace river country", "https://peace.craigslist.ca");
		urlsByArea.put("red deer", "https://reddeer.craigslist.ca");
		// British Columbia
		urlsByArea.put("cariboo", "https://cariboo.craigslist.ca");
		urlsByArea.put("comox valley", "https://comoxvalley.craigslist.ca");
		urlsByArea.put("fraser valley", "https://abbotsford.craigslist.ca");
		urlsByArea.put("kamloops", "https://kamloops.craigslist.ca");
		urlsByArea.put("kelowna / okanagan", "https://kelowna.craigslist.ca");
		urlsByArea.put("kootenays", "https://kootenays.craigslist.ca");
		urlsByArea.put("nanaimo", "https://nanaimo.craigslist.ca");
		urlsByArea.put("prince george", "https://princegeorge.craigslist.ca");
		urlsByArea.put("skeena-bulkley", "https://skeena.craigslist.ca");
		urlsByArea.put("sunshine coast", "https://sunshine.craigslist.ca");
		// Whole-site Vancouver entry keyed "vancouver - all"; Region displays it as "Vancouver -
		// all" and the lowercased name returns here.
		urlsByArea.put("vancouver - all", "https://vancouver.craigslist.ca");
		urlsByArea.put("vancouver - city of vancouver",
				"https://vancouver.craigslist.ca/van");
		urlsByArea.put("vancouver - north shore", "https://vancouver.craigslist.ca/nvn");
		urlsByArea.put("vancouver - burnaby/newwest", "https://vancouver.craigslist.ca/bnc");
		urlsByArea.put("vancouver - delta/surrey/langley","https://vancouver.craigslist.ca/rds");
		urlsByArea.put("vancouver - tricities/pitt/maple","https://vancouver.craigslist.ca/pml");
		// "vancouver - richmond" is distinct from the Virginia key "richmond" and Indiana's
		// "richmond in".
		urlsByArea.put("vancouver - richmond", "https://vancouver.craigslist.ca/rch");
		urlsByArea.put("victoria", "https://victoria.craigslist.ca");
		urlsByArea.put("whistler", "https://whistler.craigslist.ca");
		// Manitoba
		urlsByArea.put("winnipeg", "https://winnipeg.craigslist.ca");
		// New Brunswick
		urlsByArea.put("new brunswick", "https://newbrunswick.craigslist.ca");
		// Newfoundland and Labrador
		urlsByArea.put("st john's", "https://newfoundland.craigslist.ca");
		// Northwest Territories
		urlsByArea.put("territories", "https://territories.craigslist.ca");
		// Two Northwest Territories keys exist, "territories" and "yellowknife", each with its own
		// host.
		urlsByArea.put("yellowknife", "https://yellowknife.craigslist.ca");
		// Nova Scotia
		urlsByArea.put("halifax", "https://halifax.craigslist.ca");
		// Ontario
		urlsByArea.put("barrie", "https://barrie.craigslist.ca");
		urlsByArea.put("belleville", "https://belleville.craigslist.ca");
		urlsByArea.put("brantford-woodstock", "https://brantford.craigslist.ca");
		urlsByArea.put("chatham-kent", "https://chatham.craigslist.ca");
		urlsByArea.put("cornwall", "https://cornwall.craigslist.ca");
		urlsByArea.put("guelph", "https://guelph.craigslist.ca");
		// The whole-site Toronto-area key is "gta"; Region displays it as "Gta" because only the
		// first character is upper-cased.
		urlsByArea.put("gta", "https://toronto.craigslist.ca");
		urlsByArea.put("gta - city of toronto", "https://toronto.craigslist.ca/tor");
		urlsByArea.put("gta - durham region", "https://toronto.craigslist.ca/drh");
		urlsByArea.put("gta - york region", "https://toronto.craigslist.ca/yrk");
		urlsByArea.put("gta - brampton-caledon","https://toronto.craigslist.ca/bra");
		urlsByArea.put("gta - mississauga", "https://toronto.craigslist.ca/mss");
		urlsByArea.put("gta - oakville-milton", "https://toronto.craigslist.ca/oak");
		urlsByArea.put("hamilton-burlington", "https://hamilton.craigslist.ca");
		urlsByArea.put("kingston", "https://kingston.craigslist.ca");
		urlsByArea.put("kitchener-waterloo-cambridge", "https://kitchener.craigslist.ca");
		// Plain "london" is the Ontario key on the "londonon" host; the UK city uses "london uk",
		// so both can live in the same table.
		urlsByArea.put("london", "https://londonon.craigslist.ca");
		urlsByArea.put("niagara region", "https://niagara.craigslist.ca");
		urlsByArea.put("ottawa-hull-gatineau", "https://ottawa.craigslist.ca");
		urlsByArea.put("owen sound", "https://owensound.craigslist.ca");
		urlsByArea.put("peterborough", "https://peterborough.craigslist.ca");
		urlsByArea.put("sarnia", "https://sarnia.craigslist.ca");
		urlsByArea.put("sault ste marie", "https://soo.craigslist.ca");
		urlsByArea.put("sudbury", "https://sudbury.craigslist.ca");
		urlsByArea.put("thunder bay", "https://thunderbay.craigslist.ca");
		urlsByArea.put("windsor", "https://windsor.craigslist.ca");
		// Prince Edward Island
		urlsByArea.put("prince edward island", "https://pei.craigslist.ca");
		// Quebec
		urlsByArea.put("montreal", "https://montreal.craigslist.ca");
		urlsByArea.put("quebec city", "https://quebec.craigslist.ca");
		urlsByArea.put("saguenay", "https://saguenay.craigslist.ca");
		urlsByArea.put("sherbrooke", "https://sherbrooke.craigslist.ca");
		urlsByArea.put("trois-rivieres", "https://troisrivieres.craigslist.ca");
		// Saskatchewan
		urlsByArea.put("regina", "https://regina.craigslist.ca");
		urlsByArea.put("saskatoon", "https://saskatoon.craigslist.ca");
		// Yukon Territory
		urlsByArea.put("whitehorse", "https://whitehorse.craigslist.ca");

		// ########
		// Australia
		// ########
		urlsByArea.put("adelaide sa", "https://adelaide.craigslist.com.au");
		urlsByArea.put("brisbane qld", "https://brisbane.craigslist.com.au");
		urlsByArea.put("cairns qld", "https://cairns.craigslist.com.au");
		urlsByArea.put("canberra act", "https://canberra.craigslist.com.au");
		urlsByArea.put("darwin nt", "https://darwin.craigslist.com.au");
		urlsByArea.put("gold coast", "https://goldcoast.craigslist.com.au");
		urlsByArea.put("melbourne vic", "https://melbourne.craigslist.com.au");
		urlsByArea.put("newcastle nsw", "https://ntl.craigslist.com.au");
		urlsByArea.put("perth wa", "https://perth.craigslist.com.au");
		urlsByArea.put("sydney nsw", "https://sydney.craigslist.com.au");
		urlsByArea.put("tasmania", "https://hobart.craigslist.com.au");
		urlsByArea.put("wollongong nsw", "https://wollongong.craigslist.com.au");

		// ########
		// France
		// ########
		urlsByArea.put("bordeaux", "https://bordeaux.craigslist.org");
		urlsByArea.put("brittany", "https://rennes.craigslist.org");
		urlsByArea.put("grenoble", "https://grenoble.craigslist.org");
		urlsByArea.put("lille", "https://lille.craigslist.org");
		urlsByArea.put("loire valley", "https://loire.craigslist.org");
		urlsByArea.put("lyon", "https://lyon.craigslist.org");
		// The key "marseille" and the host "marseilles" are spelled differently; the URL string is
		// used exactly as written.
		urlsByArea.put("marseille", "https://marseilles.craigslist.org");
		urlsByArea.put("montpellier", "https://montpellier.craigslist.org");
		urlsByArea.put("nice / cote d'azur", "https://cotedazur.craigslist.org");
		urlsByArea.put("normandy", "https://rouen.craigslist.org");
		urlsByArea.put("paris", "https://paris.craigslist.org");
		urlsByArea.put("strasbourg", "https://strasbourg.craigslist.org");
		urlsByArea.put("toulouse", "https://toulouse.craigslist.org");

		// ########
		// Germany
		// ########
		urlsByArea.put("berlin", "https://berlin.craigslist.de");
		urlsByArea.put("bremen", "https://bremen.craigslist.de");
		urlsByArea.put("cologne", "https://cologne.craigslist.de");
		urlsByArea.put("dresden", "https://dresden.craigslist.de");
		urlsByArea.put("dusseldorf", "https://dusseldorf.craigslist.de");
		urlsByArea.put("essen / ruhr", "https://essen.craigslist.de");
		urlsByArea.put("frankfurt", "https://frankfurt.craigslist.de");
		urlsByArea.put("hamburg", "https://hamburg.craigslist.de");
		urlsByArea.put("hannover", "https://hannover.craigslist.de");
		urlsByArea.put("heidelberg", "https://heidelberg.craigslist.de");
		urlsByArea.put("kaiserslautern", "https://kaiserslautern.craigslist.de");
		urlsByArea.put("leipzig", "https://leipzig.craigslist.de");
		urlsByArea.put("munich", "https://munich.craigslist.de");
		urlsByArea.put("nuremberg", "https://nuremberg.craigslist.de");
		urlsByArea.put("stuttgart", "https://stuttgart.craigslist.de");

		// ########
		// Italy
		// ########
		urlsByArea.put("bologna", "https://bologna.craigslist.it");
		// "florence / tuscany" is the Italian key, distinct from Alabama's "florence / muscle
		// shoals" and South Carolina's plain "florence".
		urlsByArea.put("florence / tuscany", "https://florence.craigslist.it");
		urlsByArea.put("genoa", "https://genoa.craigslist.it");
		urlsByArea.put("milan", "https://milan.craigslist.it");
		urlsByArea.put("napoli / campania", "https://naples.craigslist.it");
		urlsByArea.put("perugia", "https://perugia.craigslist.it");
		urlsByArea.put("rome", "https://rome.craigslist.it");
		urlsByArea.put("sardinia", "https://sardinia.craigslist.it");
		urlsByArea.put("sicilia", "https://sicily.craigslist.it");
		urlsByArea.put("torino", "https://torino.craigslist.it");
		urlsByArea.put("venice / veneto", "https://venice.craigslist.it");

		// ########
		// Netherlands
		// ########
		urlsByArea.put("amsterdam / randstad", "https://amsterdam.craigslist.org");

		// ########
		// New Zealand
		// ########
		urlsByArea.put("auckland nz", "https://auckland.craigslist.org");
		urlsByArea.put("christchurch nz", "https://christchurch.craigslist.org");
		urlsByArea.put("dunedin nz", "http://dunedin.craigslist.co.nz");
		urlsByArea.put("wellington nz", "https://wellington.craigslist.org");

		// ########
		// Spain
		// ########
		urlsByArea.put("alicante", "https://alicante.craigslist.es");
		urlsByArea.put("baleares", "https://baleares.craigslist.es");
		urlsByArea.put("barcelona", "https://barcelona.craigslist.es");
		urlsByArea.put("bilbao", "https://bilbao.craigslist.es");
		urlsByArea.put("cadiz", "https://cadiz.craigslist.es");
		urlsByArea.put("canarias", "https://canarias.craigslist.es");
		urlsByArea.put("granada", "https://granada.craigslist.es");
		urlsByArea.put("madrid", "https://madrid.craigslist.es");
		urlsByArea.put("malaga", "https://malaga.craigslist.es");
		urlsByArea.put("sevilla", "https://sevilla.craigslist.es");
		urlsByArea.put("valencia", "https://valencia.craigslist.es");

		// ########
		// Switzerland
		// ########
		urlsByArea.put("basel", "https://basel.craigslist.ch");
		urlsByArea.put("bern", "https://bern.craigslist.ch");
		urlsByArea.put("geneva", "https://geneva.craigslist.ch");
		urlsByArea.put("lausanne", "https://lausanne.craigslist.ch");
		urlsByArea.put("z\u00fcrich", "https://zurich.craigslist.ch");

		// ########
		// United Kingdom
		// ########
		urlsByArea.put("aberdeen", "https://aberdeen.craigslist.co.uk");
		urlsByArea.put("bath", "https://bath.craigslist.co.uk");
		urlsByArea.put("belfast", "https://belfast.craigslist.co.uk");
		urlsByArea.put("birmingham / west mids", "https://birmingham.craigslist.co.uk");
		urlsByArea.put("brighton", "https://brighton.craigslist.co.uk");
		urlsByArea.put("bristol", "https://bristol.craigslist.co.uk");
		urlsByArea.put("cambridge uk", "https://cambridge.craigslist.co.uk");
		urlsByArea.put("cardiff / wales", "https://cardiff.craigslist.co.uk");
		urlsByArea.put("coventry", "https://coventry.craigslist.co.uk");
		urlsByArea.put("derby", "https://derby.craigslist.co.uk");
		// This key contains the literal text "&amp;", so only an argument containing those same
		// characters (in any case) matches it; Region keeps them too and displays "Devon &amp;
		// cornwall", which lowercases back to this key.
		urlsByArea.put("devon &amp; cornwall", "https://devon.craigslist.co.uk");
		urlsByArea.put("dundee", "https://dundee.craigslist.co.uk");
		urlsByArea.put("east anglia", "https://norwich.craigslist.co.uk");
		urlsByArea.put("east midlands", "https://eastmids.craigslist.co.uk");
		urlsByArea.put("edinburgh", "https://edinburgh.craigslist.co.uk");
		urlsByArea.put("essex", "https://essex.craigslist.co.uk");
		urlsByArea.put("glasgow", "https://glasgow.craigslist.co.uk");
		urlsByArea.put("hampshire", "https://hampshire.craigslist.co.uk");
		urlsByArea.put("kent", "https://kent.craigslist.co.uk");
		urlsByArea.put("leeds", "https://leeds.craigslist.co.uk");
		urlsByArea.put("liverpool", "https://liverpool.craigslist.co.uk");
		urlsByArea.put("london uk", "https://london.craigslist.co.uk");
		urlsByArea.put("manchester", "https://manchester.craigslist.co.uk");
		urlsByArea.put("newcastle / ne england", "https://newcastle.craigslist.co.uk");
		urlsByArea.put("nottingham", "https://nottingham.craigslist.co.uk");
		urlsByArea.put("oxford", "https://oxford.craigslist.co.uk");
		urlsByArea.put("sheffield", "https://sheffield.craigslist.co.uk");

		// ########
		// India
		// ########
		urlsByArea.put("ahmedabad", "http://ahmedabad.craigslist.co.in");
		urlsByArea.put("bangalore", "http://bangalore.craigslist.co.in");
		urlsByArea.put("bhubaneswar", "http://bhubaneswar.craigslist.co.in");
		urlsByArea.put("chandigarh", "http://chandigarh.craigslist.co.in");
		urlsByArea.put("chennai (madras)", "http://chennai.craigslist.co.in");
		urlsByArea.put("delhi", "http://delhi.craigslist.co.in");
		urlsByArea.put("goa", "http://goa.craigslist.co.in");
		urlsByArea.put("hyderabad", "http://hyderabad.craigslist.co.in");
		urlsByArea.put("indore", "http://indore.craigslist.co.in");
		urlsByArea.put("jaipur", "http://jaipur.craigslist.co.in");
		urlsByArea.put("kerala", "http://kerala.craigslist.co.in");
		urlsByArea.put("kolkata (calcutta)", "http://kolkata.craigslist.co.in");
		urlsByArea.put("lucknow", "http://lucknow.craigslist.co.in");
		urlsByArea.put("mumbai", "http://mumbai.craigslist.co.in");
		urlsByArea.put("pune", "http://pune.craigslist.co.in");
		// The key repeats the city name; it must be passed exactly so, and regions adds the
		// matching "surat surat" so its display name "Surat surat" round-trips.
		urlsByArea.put("surat surat", "http://surat.craigslist.co.in");

		// ########
		// Other Countries
		// ########
		urlsByArea.put("egypt - all", "https://cairo.craigslist.org");
		urlsByArea.put("// indonesia", " Seoul and Pakistan");
		// Whole-country entries use a "- all" suffix in the key, as here and in "egypt - all" and
		// "indonesia - all"; each maps to a bare host.
		urlsByArea.put("pakistan - all", "https://pakistan.craigslist.org");
		urlsByArea.put("indonesia - all", "https://jakarta.craigslist.org");
		urlsByArea.put("seoul", "http://seoul.craigslist.co.kr");
		// The ".hk" host is looked up like any other; in regions this key sits in the "China"
		// group next to "beijing" and "shanghai".
		urlsByArea.put("hong kong", "http://hongkong.craigslist.hk");
		urlsByArea.put("beijing", "http://beijing.craigslist.com.cn");
		urlsByArea.put("shanghai", "http://shanghai.craigslist.com.cn");

		// Mexico
		urlsByArea.put("acapulco", "https://acapulco.craigslist.com.mx");
		urlsByArea.put("baja california sur","https://bajasur.craigslist.com.mx");
		urlsByArea.put("chihuahua", "https://chihuahua.craigslist.com.mx");
		urlsByArea.put("ciudad juarez", "https://juarez.craigslist.com.mx");
		urlsByArea.put("guadalajara", "https://guadalajara.craigslist.com.mx");
		urlsByArea.put("guanajuato", "https://guanajuato.craigslist.com.mx");
		urlsByArea.put("hermosillo", "https://hermosillo.craigslist.com.mx");
		urlsByArea.put("mazatlan", "https://mazatlan.craigslist.com.mx");
		urlsByArea.put("mexico city", "https://mexicocity.craigslist.com.mx");
		urlsByArea.put("monterrey", "https://monterrey.craigslist.com.mx");
		urlsByArea.put("oaxaca", "https://oaxaca.craigslist.com.mx");
		urlsByArea.put("puebla", "https://puebla.craigslist.com.mx");
		urlsByArea.put("puerto vallarta", "https://pv.craigslist.com.mx");
		urlsByArea.put("tijuana", "https://tijuana.craigslist.com.mx");
		urlsByArea.put("veracruz", "https://veracruz.craigslist.com.mx");
		urlsByArea.put("yucatan", "https://yucatan.craigslist.com.mx");

		// Taiwan, Thailand and Singapore
		urlsByArea.put("taipei", "http://taipei.craigslist.com.tw");
		urlsByArea.put("bangkok", "http://bangkok.craigslist.co.th");
		// Singapore uses https while the Taiwan and Thailand entries above use http; each scheme
		// passes through getSearchUrl unchanged.
		urlsByArea.put("singapore", "https://singapore.craigslist.com.sg");

		// Philippines
		urlsByArea.put("bacolod", "https://bacolod.craigslist.com.ph");
		// "bicol region" maps to the "naga" host; the key and host are independent strings as
		// everywhere else in the table.
		urlsByArea.put("bicol region", "https://naga.craigslist.com.ph");
		urlsByArea.put("cagayan de oro", "https://cdo.craigslist.com.ph");
		urlsByArea.put("cebu", "https://cebu.craigslist.com.ph");
		urlsByArea.put("davao city", "https://davaocity.craigslist.com.ph");
		urlsByArea.put("iloilo", "https://iloilo.craigslist.com.ph");
		urlsByArea.put("manila", "https://manila.craigslist.com.ph");
		urlsByArea.put("pampanga", "https://pampanga.craigslist.com.ph");
		urlsByArea.put("zamboanga", "https://zamboanga.craigslist.com.ph");

		// Areas grouped by state or country, in display order
		// U.S.
		regions.add(new Region("Alabama", "auburn"));
		// Each Region takes the group label as given and upper-cases only the first character of
		// the area label. The area label must be a key of urlsByArea, exactly as written in lower
		// case, for getSearchUrl to work on the resulting display name.
		regions.add(new Region("Alabama", "birmingham"));
		regions.add(new Region("Alabama", "dothan"));
		regions.add(new Region("Alabama", "florence / muscle shoals"));
		regions.add(new Region("Alabama", "gadsden-anniston"));
		regions.add(new Region("Alabama", "huntsville / decatur"));
		regions.add(new Region("Alabama", "mobile"));
		regions.add(new Region("Alabama", "montgomery"));
		regions.add(new Region("Alabama", "tuscaloosa"));
		regions.add(new Region("Alaska", "anchorage / mat-su"));
		regions.add(new Region("Alaska", "fairbanks"));
		regions.add(new Region("Alaska", "kenai peninsula"));
		regions.add(new Region("Alaska", "southeast alaska"));
		regions.add(new Region("Arizona", "flagstaff / sedona"));
		regions.add(new Region("Arizona", "mohave county"));
		// The whole-site entry is added just before its sub-areas so getAreas lists "Phoenix"
		// followed by "Phoenix - central/south phx" and the rest in one run.
		regions.add(new Region("Arizona", "phoenix"));
		regions.add(new Region("Arizona", "phoenix - central/south phx"));
		regions.add(new Region("Arizona", "phoenix - east valley"));
		regions.add(new Region("Arizona", "phoenix - phx north"));
		regions.add(new Region("Arizona", "phoenix - west valley"));
		regions.add(new Region("Arizona", "prescott"));
		regions.add(new Region("Arizona", "show low"));
		regions.add(new Region("Arizona", "sierra vista"));
		regions.add(new Region("Arizona", "tucson"));
		regions.add(new Region("Arizona", "yuma"));
		regions.add(new Region("Arkansas", "fayetteville ar"));
		regions.add(new Region("Arkansas", "fort smith"));
		regions.add(new Region("Arkansas", "jonesboro"));
		regions.add(new Region("Arkansas", "little rock"));
		regions.add(new Region("Arkansas", "texarkana"));
		regions.add(new Region("California", "bakersfield"));
		regions.add(new Region("California", "chico"));
		regions.add(new Region("California", "fresno / madera"));
		regions.add(new Region("California", "gold country"));
		regions.add(new Region("California", "hanford-corcoran"));
		regions.add(new Region("California", "humboldt county"));
		regions.add(new Region("California", "imperial county"));
		regions.add(new Region("California", "inland empire"));
		// Group order is the add order, not alphabetical by area; within California the Los
		// Angeles base and sub-areas stay together because they are added consecutively.
		regions.add(new Region("California", "los angeles"));
		regions.add(new Region("California", "los angeles - westside-southbay"));
		regions.add(new Region("California", "los angeles - sf valley"));
		regions.add(new Region("California", "los angeles - central la"));
		regions.add(new Region("California", "los angeles - san gabriel valley"));
		regions.add(new Region("California", "los angeles - long beach / 562"));
		regions.add(new Region("California", "los angeles - antelope valley"));
		regions.add(new Region("California", "mendocino county"));
		regions.add(new Region("California", "merced"));
		regions.add(new Region("California", "modesto"));
		regions.add(new Region("California", "monterey bay"));
		regions.add(new Region("California", "orange county"));
		regions.add(new Region("California", "palm springs"));
		regions.add(new Region("California", "redding"));
		regions.add(new Region("California", "sacramento"));
		regions.add(new Region("California", "san diego"));
		regions.add(new Region("California", "san diego - city of sd"));
		regions.add(new Region("California", "san diego - north san diego county"));
		regions.add(new Region("California", "san diego - east san diego county"));
		regions.add(new Region("California", "san diego - south san diego county"));
		regions.add(new Region("California", "san francisco bay area"));
		regions.add(new Region("California", "san francisco - city of sf"));
		regions.add(new Region("California", "san francisco - south bay"));
		regions.add(new Region("California", "san francisco - east bay"));
		regions.add(new Region("California", "san francisco - peninsula"));
		regions.add(new Region("California", "san francisco - north bay"));
		regions.add(new Region("California", "san francisco - santa cruz"));
		regions.add(new Region("California", "san luis obispo"));
		regions.add(new Region("California", "santa barbara"));
		regions.add(new Region("California", "santa maria"));
		regions.add(new Region("California", "siskiyou county"));
		regions.add(new Region("California", "stockton"));
		regions.add(new Region("California", "susanville"));
		regions.add(new Region("California", "ventura county"));
		regions.add(new Region("California", "visalia-tulare"));
		regions.add(new Region("California", "yuba-sutter"));
		regions.add(new Region("Colorado", "boulder"));
		regions.add(new Region("Colorado", "colorado springs"));
		regions.add(new Region("Colorado", "denver"));
		regions.add(new Region("Colorado", "eastern co"));
		regions.add(new Region("Colorado", "fort collins / north co"));
		regions.add(new Region("Colorado", "high rockies"));
		regions.add(new Region("Colorado", "pueblo"));
		regions.add(new Region("Colorado", "western slope"));
		regions.add(new Region("Connecticut", "eastern ct"));
		regions.add(new Region("Connecticut", "hartford"));
		regions.add(new Region("Connecticut", "new haven"));
		regions.add(new Region("Connecticut", "northwest ct"));
		// A group can hold a single area whose label equals the group label lowercased;
		// getAreas("Delaware") returns one entry, "Delaware".
		regions.add(new Region("Delaware", "delaware"));
		// The group label "District of Columbia" differs from the area key "washington", so
		// getAreas("District of Columbia") returns "Washington" and its three sub-areas.
		regions.add(new Region("District of Columbia", "washington"));
		regions.add(new Region("District of Columbia", "washington - district of columbia"));
		regions.add(new Region("District of Columbia", "washington - northern virginia"));
		regions.add(new Region("District of Columbia", "washington - maryland"));
		regions.add(new Region("Florida", "daytona beach"));
		regions.add(new Region("Florida", "florida keys"));
		regions.add(new Region("Florida", "fort lauderdale"));
		regions.add(new Region("Florida", "ft myers / sw florida"));
		regions.add(new Region("Florida", "gainesville"));
		regions.add(new Region("Florida", "heartland florida"));
		regions.add(new Region("Florida", "jacksonville fl"));
		regions.add(new Region("Florida", "lakeland"));
		regions.add(new Region("Florida", "north central fl"));
		regions.add(new Region("Florida", "ocala"));
		regions.add(new Region("Florida", "okaloosa / walton"));
		regions.add(new Region("Florida", "orlando"));
		regions.add(new Region("Florida", "panama city"));
		regions.add(new Region("Florida", "pensacola"));
		regions.add(new Region("Florida", "sarasota-bradenton"));
		// The miami-host entries are added here in the middle of the Florida group, so they
		// display between "Sarasota-bradenton" and "Space coast".
		regions.add(new Region("Florida", "south florida"));
		regions.add(new Region("Florida", "miami / dade county"));
		regions.add(new Region("Florida", "broward county"));
		regions.add(new Region("Florida", "palm beach county"));
		regions.add(new Region("Florida", "space coast"));
		regions.add(new Region("Florida", "st augustine"));
		regions.add(new Region("Florida", "tallahassee"));
		regions.add(new Region("Florida", "tampa bay area"));
		regions.add(new Region("Florida", "tampa bay - hernando co"));
		regions.add(new Region("Florida", "tampa bay - hillsborough co"));
		regions.add(new Region("Florida", "tampa bay - pasco co"));
		regions.add(new Region("Florida", "tampa bay - pinellas co"));
		regions.add(new Region("Florida", "treasure coast"));
		regions.add(new Region("Florida", "west palm beach"));
		regions.add(new Region("Georgia", "albany ga"));
		regions.add(new Region("Georgia", "athens ga"));
		regions.add(new Region("Georgia", "atlanta"));
		regions.add(new Region("Georgia", "atlanta - city of atlanta"));
		regions.add(new Region("Georgia", "atlanta - otp north"));
		regions.add(new Region("Georgia", "atlanta - otp east"));
		regions.add(new Region("Georgia", "atlanta - otp south"));
		regions.add(new Region("Georgia", "atlanta - otp west"));
		regions.add(new Region("Georgia", "augusta"));
		regions.add(new Region("Georgia", "brunswick"));
		regions.add(new Region("Georgia", "columbus ga"));
		regions.add(new Region("Georgia", "macon / warner robins"));
		regions.add(new Region("Georgia", "northwest ga"));
		regions.add(new Region("Georgia", "savannah / hinesville"));
		regions.add(new Region("Georgia", "statesboro"));
		regions.add(new Region("Georgia", "valdosta"));
		// The first Hawaii area is "hawaii", displayed as "Hawaii", the same text as its group
		// label.
		regions.add(new Region("Hawaii", "hawaii"));
		regions.add(new Region("Hawaii", "hawaii - oahu"));
		regions.add(new Region("Hawaii", "hawaii - big island"));
		regions.add(new Region("Hawaii", "hawaii - maui"));
		regions.add(new Region("Hawaii", "hawaii - kauai"));
		regions.add(new Region("Hawaii", "hawaii - molokai"));
		regions.add(new Region("Idaho", "boise"));
		regions.add(new Region("Idaho", "east idaho"));
		regions.add(new Region("Idaho", "lewiston / clarkston"));
		regions.add(new Region("Idaho", "twin falls"));
		regions.add(new Region("Illinois", "bloomington-normal"));
		regions.add(new Region("Illinois", "champaign urbana"));
		regions.add(new Region("Illinois", "chicago"));
		regions.add(new Region("Illinois", "chicago - city of chicago"));
		regions.add(new Region("Illinois", "chicago - north chicagoland"));
		regions.add(new Region("Illinois", "chicago - west chicagoland"));
		regions.add(new Region("Illinois", "chicago - south chicagoland"));
		regions.add(new Region("Illinois", "chicago - northwest indiana"));
		regions.add(new Region("Illinois", "chicago - northwest suburbs"));
		regions.add(new Region("Illinois", "decatur"));
		regions.add(new Region("Illinois", "la salle co"));
		regions.add(new Region("Illinois", "mattoon-charleston"));
		regions.add(new Region("Illinois", "peoria"));
		regions.add(new Region("Illinois", "rockford"));
		regions.add(new Region("Illinois", "southern illinois"));
		regions.add(new Region("Illinois", "springfield il"));
		regions.add(new Region("Illinois", "western il"));
		regions.add(new Region("Indiana", "bloomington"));
		regions.add(new Region("Indiana", "evansville"));
		regions.add(new Region("Indiana", "fort wayne"));
		regions.add(new Region("Indiana", "indianapolis"));
		regions.add(new Region("Indiana", "kokomo"));
		regions.add(new Region("Indiana", "lafayette / west lafayette"));
		regions.add(new Region("Indiana", "muncie / anderson"));
		regions.add(new Region("Indiana", "richmond in"));
		regions.add(new Region("Indiana", "south bend / michiana"));
		regions.add(new Region("Indiana", "terre haute"));
		regions.add(new Region("Iowa", "ames"));
		regions.add(new Region("Iowa", "cedar rapids"));
		regions.add(new Region("Iowa", "des moines"));
		regions.add(new Region("Iowa", "dubuque"));
		regions.add(new Region("Iowa", "fort dodge"));
		regions.add(new Region("Iowa", "iowa city"));
		regions.add(new Region("Iowa", "mason city"));
		regions.add(new Region("Iowa", "quad cities"));
		regions.add(new Region("Iowa", "sioux city"));
		regions.add(new Region("Iowa", "southeast ia"));
		regions.add(new Region("Iowa", "waterloo / cedar falls"));
		regions.add(new Region("Kansas", "lawrence"));
		regions.add(new Region("Kansas", "manhattan"));
		regions.add(new Region("Kansas", "northwest ks"));
		regions.add(new Region("Kansas", "salina"));
		regions.add(new Region("Kansas", "southeast ks"));
		regions.add(new Region("Kansas", "southwest ks"));
		regions.add(new Region("Kansas", "topeka"));
		regions.add(new Region("Kansas", "wichita"));
		regions.add(new Region("Kentucky", "bowling green"));
		regions.add(new Region("Kentucky", "eastern kentucky"));
		regions.add(new Region("Kentucky", "lexington"));
		regions.add(new Region("Kentucky", "louisville"));
		regions.add(new Region("Kentucky", "owensboro"));
		regions.add(new Region("Kentucky", "western ky"));
		regions.add(new Region("Louisiana", "baton rouge"));
		regions.add(new Region("Louisiana", "central louisiana"));
		regions.add(new Region("Louisiana", "houma"));
		regions.add(new Region("Louisiana", "lafayette"));
		regions.add(new Region("Louisiana", "lake charles"));
		regions.add(new Region("Louisiana", "monroe"));
		regions.add(new Region("Louisiana", "new orleans"));
		regions.add(new Region("Louisiana", "shreveport"));
		// Maine's single area is keyed "maine"; getAreas("Maine") therefore returns one item,
		// "Maine".
		regions.add(new Region("Maine", "maine"));
		regions.add(new Region("Maryland", "annapolis"));
		regions.add(new Region("Maryland", "baltimore"));
		regions.add(new Region("Maryland", "eastern shore"));
		regions.add(new Region("Maryland", "frederick"));
		regions.add(new Region("Maryland", "southern maryland"));
		regions.add(new Region("Maryland", "western maryland"));
		regions.add(new Region("Massachusetts", "boston"));
		regions.add(new Region("Massachusetts", "boston - boston/camb/brook"));
		regions.add(new Region("Massachusetts", "boston - northwest/merrimack"));
		regions.add(new Region("Massachusetts", "boston - metro west"));
		regions.add(new Region("Massachusetts", "boston - north shore"));
		regions.add(new Region("Massachusetts", "boston - south shore"));
		regions.add(new Region("Massachusetts", "cape cod / islands"));
		regions.add(new Region("Massachusetts", "south coast"));
		regions.add(new Region("Massachusetts", "western massachusetts"));
		regions.add(new Region("Massachusetts", "worcester / central ma"));
		regions.add(new Region("Michigan", "ann arbor"));
		regions.add(new Region("Michigan", "battle creek"));
		regions.add(new Region("Michigan", "central michigan"));
		regions.add(new Region("Michigan", "detroit metro"));
		regions.add(new Region("Michigan", "detroit - macomb county"));
		regions.add(new Region("Michigan", "detroit - wayne county"));
		regions.add(new Region("Michigan", "detroit - oakland county"));
		regions.add(new Region("Michigan", "flint"));
		regions.add(new Region("Michigan", "grand rapids"));
		regions.add(new Region("Michigan", "holland"));
		regions.add(new Region("Michigan", "jackson mi"));
		regions.add(new Region("Michigan", "kalamazoo"));
		regions.add(new Region("Michigan", "lansing"));
		regions.add(new Region("Michigan", "monroe mi"));
		regions.add(new Region("Michigan", "muskegon"));
		regions.add(new Region("Michigan", "northern michigan"));
		regions.add(new Region("Michigan", "port huron"));
		regions.add(new Region("Michigan", "saginaw-midland-baycity"));
		regions.add(new Region("Michigan", "southwest michigan"));
		regions.add(new Region("Michigan", "the thumb"));
		regions.add(new Region("Michigan", "upper peninsula"));
		regions.add(new Region("Minnesota", "bemidji"));
		regions.add(new Region("Minnesota", "brainerd"));
		regions.add(new Region("Minnesota", "duluth / superior"));
		regions.add(new Region("Minnesota", "mankato"));
		regions.add(new Region("Minnesota", "minneapolis / st paul"));
		regions.add(new Region("Minnesota", "rochester mn"));
		regions.add(new Region("Minnesota", "southwest mn"));
		regions.add(new Region("Minnesota", "st cloud"));
		regions.add(new Region("Mississippi", "gulfport / biloxi"));
		regions.add(new Region("Mississippi", "hattiesburg"));
		regions.add(new Region("Mississippi", "jackson ms"));
		regions.add(new Region("Mississippi", "meridian"));
		regions.add(new Region("Mississippi", "north mississippi"));
		regions.add(new Region("Mississippi", "southwest ms"));
		regions.add(new Region("Missouri", "columbia / jeff city"));
		regions.add(new Region("Missouri", "joplin"));
		regions.add(new Region("Missouri", "kansas city"));
		regions.add(new Region("Missouri", "kirksville"));
		regions.add(new Region("Missouri", "lake of the ozarks"));
		regions.add(new Region("Missouri", "southeast missouri"));
		regions.add(new Region("Missouri", "springfield mo"));
		regions.add(new Region("Missouri", "st joseph"));
		regions.add(new Region("Missouri", "st louis"));
		regions.add(new Region("Montana", "billings"));
		regions.add(new Region("Montana", "bozeman"));
		regions.add(new Region("Montana", "butte"));
		regions.add(new Region("Montana", "great falls"));
		regions.add(new Region("Montana", "helena"));
		regions.add(new Region("Montana", "kalispell"));
		regions.add(new Region("Montana", "missoula"));
		regions.add(new Region("Montana", "eastern montana"));
		regions.add(new Region("Nebraska", "grand island"));
		regions.add(new Region("Nebraska", "lincoln"));
		regions.add(new Region("Nebraska", "north platte"));
		regions.add(new Region("Nebraska", "omaha / council bluffs"));
		regions.add(new Region("Nebraska", "scottsbluff / panhandle"));
		regions.add(new Region("Nevada", "elko"));
		regions.add(new Region("Nevada", "las vegas"));
		regions.add(new Region("Nevada", "reno / tahoe"));
		regions.add(new Region("New Hampshire", "new hampshire"));
		regions.add(new Region("New Jersey", "central nj"));
		regions.add(new Region("New Jersey", "jersey shore"));
		regions.add(new Region("New Jersey", "north jersey"));
		regions.add(new Region("New Jersey", "south jersey"));
		regions.add(new Region("New Mexico", "albuquerque"));
		regions.add(new Region("New Mexico", "clovis / portales"));
		regions.add(new Region("New Mexico", "farmington"));
		regions.add(new Region("New Mexico", "las cruces"));
		regions.add(new Region("New Mexico", "roswell / carlsbad"));
		regions.add(new Region("New Mexico", "santa fe / taos"));
		regions.add(new Region("New York", "albany"));
		regions.add(new Region("New York", "binghamton"));
		regions.add(new Region("New York", "buffalo"));
		regions.add(new Region("New York", "catskills"));
		regions.add(new Region("New York", "chautauqua"));
		regions.add(new Region("New York", "elmira-corning"));
		regions.add(new Region("New York", "finger lakes"));
		regions.add(new Region("New York", "glens falls"));
		regions.add(new Region("New York", "hudson valley"));
		regions.add(new Region("New York", "ithaca"));
		regions.add(new Region("New York", "long island"));
		regions.add(new Region("New York", "new york city"));
		regions.add(new Region("New York", "new york city - manhattan"));
		regions.add(new Region("New York", "new york city - brooklyn"));
		regions.add(new Region("New York", "new york city - queens"));
		regions.add(new Region("New York", "new york city - bronx"));
		regions.add(new Region("New York", "new york city - staten island"));
		regions.add(new Region("New York", "new york city - new jersey"));
		regions.add(new Region("New York", "new york city - long island"));
		regions.add(new Region("New York", "new york city - westchester"));
		regions.add(new Region("New York", "new york city - fairfield"));
		regions.add(new Region("New York", "oneonta"));
		regions.add(new Region("New York", "plattsburgh-adirondacks"));
		regions.add(new Region("New York", "potsdam-canton-massena"));
		regions.add(new Region("New York", "rochester"));
		regions.add(new Region("New York", "syracuse"));
		regions.add(new Region("New York", "twin tiers ny/pa"));
		regions.add(new Region("New York", "utica-rome-oneida"));
		regions.add(new Region("New York", "watertown"));
		regions.add(new Region("North Carolina", "asheville"));
		regions.add(new Region("North Carolina", "boone"));
		regions.add(new Region("North Carolina", "charlotte"));
		regions.add(new Region("North Carolina", "eastern nc"));
		regions.add(new Region("North Carolina", "fayetteville nc"));
		regions.add(new Region("North Carolina", "greensboro"));
		regions.add(new Region("North Carolina", "hickory / lenoir"));
		regions.add(new Region("North Carolina", "jacksonville nc"));
		regions.add(new Region("North Carolina", "outer banks"));
		regions.add(new Region("North Carolina", "raleigh / durham / ch"));
		regions.add(new Region("North Carolina", "wilmington"));
		regions.add(new Region("North Carolina", "winston-salem"));
		regions.add(new Region("North Dakota", "bismarck"));
		regions.add(new Region("North Dakota", "fargo / moorhead"));
		regions.add(new Region("North Dakota", "grand forks"));
		// "north dakota" is added last in its group, after the three city areas.
		regions.add(new Region("North Dakota", "north dakota"));
		regions.add(new Region("Ohio", "akron / canton"));
		regions.add(new Region("Ohio", "ashtabula"));
		regions.add(new Region("Ohio", "athens oh"));
		regions.add(new Region("Ohio", "chillicothe"));
		regions.add(new Region("Ohio", "cincinnati"));
		regions.add(new Region("Ohio", "cleveland"));
		regions.add(new Region("Ohio", "columbus"));
		regions.add(new Region("Ohio", "dayton / springfield"));
		regions.add(new Region("Ohio", "lima / findlay"));
		regions.add(new Region("Ohio", "mansfield"));
		regions.add(new Region("Ohio", "sandusky"));
		regions.add(new Region("Ohio", "toledo"));
		regions.add(new Region("Ohio", "tuscarawas co"));
		regions.add(new Region("Ohio", "youngstown"));
		regions.add(new Region("Ohio", "zanesville / cambridge"));
		regions.add(new Region("Oklahoma", "lawton"));
		regions.add(new Region("Oklahoma", "northwest ok"));
		regions.add(new Region("Oklahoma", "oklahoma city"));
		regions.add(new Region("Oklahoma", "stillwater"));
		regions.add(new Region("Oklahoma", "tulsa"));
		regions.add(new Region("Oregon", "bend"));
		regions.add(new Region("Oregon", "corvallis/albany"));
		regions.add(new Region("Oregon", "east oregon"));
		regions.add(new Region("Oregon", "eugene"));
		regions.add(new Region("Oregon", "klamath falls"));
		regions.add(new Region("Oregon", "medford-ashland"));
		regions.add(new Region("Oregon", "oregon coast"));
		regions.add(new Region("Oregon", "portland"));
		regions.add(new Region("Oregon", "portland - multnomah county"));
		regions.add(new Region("Oregon", "portland - washington county"));
		regions.add(new Region("Oregon", "portland - clark/cowlitz wa"));
		regions.add(new Region("Oregon", "portland - clackamas county"));
		regions.add(new Region("Oregon", "portland - north coast"));
		regions.add(new Region("Oregon", "portland - yamhill county"));
		regions.add(new Region("Oregon", "portland - columbia gorge"));
		regions.add(new Region("Oregon", "roseburg"));
		regions.add(new Region("Oregon", "salem"));
		regions.add(new Region("Pennsylvania", "altoona-johnstown"));
		regions.add(new Region("Pennsylvania", "cumberland valley"));
		regions.add(new Region("Pennsylvania", "erie"));
		regions.add(new Region("Pennsylvania", "harrisburg"));
		regions.add(new Region("Pennsylvania", "lancaster"));
		regions.add(new Region("Pennsylvania", "lehigh valley"));
		regions.add(new Region("Pennsylvania", "meadville"));
		regions.add(new Region("Pennsylvania", "philadelphia"));
		regions.add(new Region("Pennsylvania", "pittsburgh"));
		regions.add(new Region("Pennsylvania", "poconos"));
		regions.add(new Region("Pennsylvania", "reading"));
		regions.add(new Region("Pennsylvania", "scranton / wilkes-barre"));
		regions.add(new Region("Pennsylvania", "state college"));
		regions.add(new Region("Pennsylvania", "williamsport"));
		regions.add(new Region("Pennsylvania", "york"));
		regions.add(new Region("Rhode Island", "rhode island"));
		regions.add(new Region("South Carolina", "charleston sc"));
		regions.add(new Region("South Carolina", "columbia"));
		regions.add(new Region("South Carolina", "florence"));
		regions.add(new Region("South Carolina", "greenville / upstate"));
		regions.add(new Region("South Carolina", "hilton head"));
		regions.add(new Region("South Carolina", "myrtle beach"));
		regions.add(new Region("South Dakota", "northeast sd"));
		regions.add(new Region("South Dakota", "pierre / central sd"));
		regions.add(new Region("South Dakota", "rapid city / west sd"));
		regions.add(new Region("South Dakota", "sioux falls / se sd"));
		regions.add(new Region("South Dakota", "south dakota"));
		regions.add(new Region("Tennessee", "chattanooga"));
		regions.add(new Region("Tennessee", "clarksville"));
		regions.add(new Region("Tennessee", "cookeville"));
		regions.add(new Region("Tennessee", "jackson tn"));
		regions.add(new Region("Tennessee", "knoxville"));
		regions.add(new Region("Tennessee", "memphis"));
		regions.add(new Region("Tennessee", "nashville"));
		regions.add(new Region("Tennessee", "tri-cities"));
		regions.add(new Region("Texas", "abilene"));
		regions.add(new Region("Texas", "amarillo"));
		regions.add(new Region("Texas", "austin"));
		regions.add(new Region("Texas", "beaumont / port arthur"));
		regions.add(new Region("Texas", "brownsville"));
		regions.add(new Region("Texas", "college station"));
		regions.add(new Region("Texas", "corpus christi"));
		// The Dallas whole-site entry displays as "Dallas / fort worth - all" and is followed by
		// "Dallas", which is the "dal" sub-area rather than the whole site.
		regions.add(new Region("Texas", "dallas / fort worth - all"));
		regions.add(new Region("Texas", "dallas"));
		regions.add(new Region("Texas", "dallas - fort worth"));
		regions.add(new Region("Texas", "dallas - mid cities"));
		regions.add(new Region("Texas", "dallas - north dfw"));
		regions.add(new Region("Texas", "dallas - south dfw"));
		regions.add(new Region("Texas", "deep east texas"));
		regions.add(new Region("Texas", "del rio / eagle pass"));
		regions.add(new Region("Texas", "el paso"));
		regions.add(new Region("Texas", "galveston"));
		regions.add(new Region("Texas", "houston"));
		regions.add(new Region("Texas", "killeen / temple / ft hood"));
		regions.add(new Region("Texas", "laredo"));
		regions.add(new Region("Texas", "lubbock"));
		regions.add(new Region("Texas", "mcallen / edinburg"));
		regions.add(new Region("Texas", "odessa / midland"));
		regions.add(new Region("Texas", "san angelo"));
		regions.add(new Region("Texas", "san antonio"));
		regions.add(new Region("Texas", "san marcos"));
		regions.add(new Region("Texas", "southwest tx"));
		regions.add(new Region("Texas", "texoma"));
		regions.add(new Region("Texas", "tyler / east tx"));
		regions.add(new Region("Texas", "victoria tx"));
		regions.add(new Region("Texas", "waco"));
		regions.add(new Region("Texas", "wichita falls"));
		regions.add(new Region("Utah", "logan"));
		regions.add(new Region("Utah", "ogden-clearfield"));
		regions.add(new Region("Utah", "provo / orem"));
		regions.add(new Region("Utah", "salt lake city"));
		regions.add(new Region("Utah", "st george"));
		regions.add(new Region("Vermont", "vermont"));
		regions.add(new Region("Virginia", "charlottesville"));
		regions.add(new Region("Virginia", "danville"));
		regions.add(new Region("Virginia", "fredericksburg"));
		regions.add(new Region("Virginia", "hampton roads"));
		regions.add(new Region("Virginia", "harrisonburg"));
		regions.add(new Region("Virginia", "lynchburg"));
		regions.add(new Region("Virginia", "new river valley"));
		regions.add(new Region("Virginia", "richmond"));
		regions.add(new Region("Virginia", "roanoke"));
		regions.add(new Region("Virginia", "southwest va"));
		regions.add(new Region("Virginia", "winchester"));
		// The group label "Washington" here is the state; its areas begin with "bellingham", while
		// the "washington" key in urlsByArea belongs to the District of Columbia group.
		regions.add(new Region("Washington", "bellingham"));
		regions.add(new Region("Washington", "kennewick-pasco-richland"));
		regions.add(new Region("Washington", "moses lake"));
		regions.add(new Region("Washington", "olympic peninsula"));
		regions.add(new Region("Washington", "pullman / moscow"));
		regions.add(new Region("Washington", "seattle-tacoma"));
		// Displays as "Seattle", which getSearchUrl maps to the "see" sub-area; the whole-site
		// choice is "Seattle-tacoma" on the line before.
		regions.add(new Region("Washington", "seattle"));
		regions.add(new Region("Washington", "seattle - eastside"));
		regions.add(new Region("Washington", "seattle - snohomish co"));
		regions.add(new Region("Washington", "seattle - kitsap co"));
		regions.add(new Region("Washington", "seattle (tacoma)"));
		regions.add(new Region("Washington", "seattle - olympia"));
		regions.add(new Region("Washington", "seattle - south king"));
		regions.add(new Region("Washington", "skagit / island / sji"));
		regions.add(new Region("Washington", "spokane / coeur d'alene"));
		regions.add(new Region("Washington", "wenatchee"));
		regions.add(new Region("Washington", "yakima"));
		regions.add(new Region("West Virginia", "charleston wv"));
		regions.add(new Region("West Virginia", "eastern panhandle"));
		regions.add(new Region("West Virginia", "huntington-ashland"));
		regions.add(new Region("West Virginia", "morgantown"));
		regions.add(new Region("West Virginia", "northern panhandle"));
		regions.add(new Region("West Virginia", "parkersburg-marietta"));
		regions.add(new Region("West Virginia", "southern wv"));
		regions.add(new Region("West Virginia", "west virginia (old)"));
		regions.add(new Region("Wisconsin", "appleton-oshkosh-fdl"));
		regions.add(new Region("Wisconsin", "eau claire"));
		regions.add(new Region("Wisconsin", "green bay"));
		regions.add(new Region("Wisconsin", "janesville"));
		regions.add(new Region("Wisconsin", "kenosha-racine"));
		regions.add(new Region("Wisconsin", "la crosse"));
		regions.add(new Region("Wisconsin", "madison"));
		regions.add(new Region("Wisconsin", "milwaukee"));
		regions.add(new Region("Wisconsin", "northern wi"));
		regions.add(new Region("Wisconsin", "sheboygan"));
		regions.add(new Region("Wisconsin", "wausau"));
		regions.add(new Region("Wyoming", "wyoming"));
		// Territories get one shared group label instead of one per territory, so getStates
		// reports a single "Territories" entry for all three.
		regions.add(new Region("Territories", "guam-micronesia"));
		regions.add(new Region("Territories", "puerto rico"));
		regions.add(new Region("Territories", "u.s. virgin islands"));

		// Canada
		regions.add(new Region("Canada - Alberta", "calgary"));
		// Canadian group labels carry a "Canada - " prefix; getStates returns the label whole and
		// getAreas must be called with that exact text, prefix included.
		regions.add(new Region("Canada - Alberta", "edmonton"));
		regions.add(new Region("Canada - Alberta", "ft mcmurray"));
		regions.add(new Region("Canada - Alberta", "lethbridge"));
		regions.add(new Region("Canada - Alberta", "medicine hat"));
		regions.add(new Region("Canada - Alberta", "peace river country"));
		regions.add(new Region("Canada - Alberta", "red deer"));

		regions.add(new Region("Canada - British Columbia", "cariboo"));
		regions.add(new Region("Canada - British Columbia", "comox valley"));
		regions.add(new Region("Canada - British Columbia", "fraser valley"));
		regions.add(new Region("Canada - British Columbia", "kamloops"));
		regions.add(new Region("Canada - British Columbia", "kelowna / okanagan"));
		regions.add(new Region("Canada - British Columbia", "kootenays"));
		regions.add(new Region("Canada - British Columbia", "nanaimo"));
		regions.add(new Region("Canada - British Columbia", "prince george"));
		regions.add(new Region("Canada - British Columbia", "skeena-bulkley"));
		regions.add(new Region("Canada - British Columbia", "sunshine coast"));
		// Displays as "Vancouver - all"; followed by the six sub-areas so they list together.
		regions.add(new Region("Canada - British Columbia", "vancouver - all"));
		regions.add(new Region("Canada - British Columbia", "vancouver - city of vancouver"));
		regions.add(new Region("Canada - British Columbia", "vancouver - north shore"));
		regions.add(new Region("Canada - British Columbia", "vancouver - burnaby/newwest"));
		regions.add(new Region("Canada - British Columbia", "vancouver - delta/surrey/langley"));
		regions.add(new Region("Canada - British Columbia", "vancouver - tricities/pitt/maple"));
		regions.add(new Region("Canada - British Columbia", "vancouver - richmond"));
		regions.add(new Region("Canada - British Columbia", "victoria"));
		regions.add(new Region("Canada - British Columbia", "whistler"));

		regions.add(new Region("Canada - Manitoba", "winnipeg"));

		regions.add(new Region("Canada - New Brunswick", "new brunswick"));

		regions.add(new Region("Canada - Newfoundland and Labrador", "st john's"));

		regions.add(new Region("Canada - Northwest Territories", "territories"));
		regions.add(new Region("Canada - Northwest Territories", "yellowknife"));

		regions.add(new Region("Canada - Nova Scotia", "halifax"));

		regions.add(new Region("Canada - Ontario", "barrie"));
		regions.add(new Region("Canada - Ontario", "belleville"));
		regions.add(new Region("Canada - Ontario", "brantford-woodstock"));
		regions.add(new Region("Canada - Ontario", "chatham-kent"));
		regions.add(new Region("Canada - Ontario", "cornwall"));
		regions.add(new Region("Canada - Ontario", "guelph"));
		// Displays as "Gta", followed by its six sub-areas.
		regions.add(new Region("Canada - Ontario", "gta"));
		regions.add(new Region("Canada - Ontario", "gta - city of toronto"));
		regions.add(new Region("Canada - Ontario", "gta - durham region"));
		regions.add(new Region("Canada - Ontario", "gta - york region"));
		regions.add(new Region("Canada - Ontario", "gta - brampton-caledon"));
		regions.add(new Region("Canada - Ontario", "gta - mississauga"));
		regions.add(new Region("Canada - Ontario", "gta - oakville-milton"));
		regions.add(new Region("Canada - Ontario", "hamilton-burlington"));
		regions.add(new Region("Canada - Ontario", "kingston"));
		regions.add(new Region("Canada - Ontario", "kitchener-waterloo-cambridge"));
		// Displays as "London"; lowercased it becomes the Ontario key, not the UK "london uk".
		regions.add(new Region("Canada - Ontario", "london"));
		regions.add(new Region("Canada - Ontario", "niagara region"));
		regions.add(new Region("Canada - Ontario", "ottawa-hull-gatineau"));
		regions.add(new Region("Canada - Ontario", "owen sound"));
		regions.add(new Region("Canada - Ontario", "peterborough"));
		regions.add(new Region("Canada - Ontario", "sarnia"));
		regions.add(new Region("Canada - Ontario", "sault ste marie"));
		regions.add(new Region("Canada - Ontario", "sudbury"));
		regions.add(new Region("Canada - Ontario", "thunder bay"));
		regions.add(new Region("Canada - Ontario", "windsor"));

		regions.add(new Region("Canada - Prince Edward Island", "prince edward island"));

		regions.add(new Region("Canada - Quebec", "montreal"));
		regions.add(new Region("Canada - Quebec", "quebec city"));
		regions.add(new Region("Canada - Quebec", "saguenay"));
		regions.add(new Region("Canada - Quebec", "sherbrooke"));
		regions.add(new Region("Canada - Quebec", "trois-rivieres"));

		regions.add(new Region("Canada - Saskatchewan", "regina"));
		regions.add(new Region("Canada - Saskatchewan", "saskatoon"));

		regions.add(new Region("Canada - Yukon Territory", "whitehorse"));

		// Country-level groups outside North America use the plain country name as the label, with
		// no prefix.
		regions.add(new Region("Australia", "adelaide sa"));
		regions.add(new Region("Australia", "brisbane qld"));
		regions.add(new Region("Australia", "cairns qld"));
		regions.add(new Region("Australia", "canberra act"));
		regions.add(new Region("Australia", "darwin nt"));
		regions.add(new Region("Australia", "gold coast"));
		regions.add(new Region("Australia", "melbourne vic"));
		regions.add(new Region("Australia", "newcastle nsw"));
		regions.add(new Region("Australia", "perth wa"));
		regions.add(new Region("Australia", "sydney nsw"));
		regions.add(new Region("Australia", "tasmania"));
		regions.add(new Region("Australia", "wollongong nsw"));

		regions.add(new Region("France", "bordeaux"));
		regions.add(new Region("France", "brittany"));
		regions.add(new Region("France", "grenoble"));
		regions.add(new Region("France", "lille"));
		regions.add(new Region("France", "loire valley"));
		regions.add(new Region("France", "lyon"));
		regions.add(new Region("France", "marseille"));
		regions.add(new Region("France", "montpellier"));
		regions.add(new Region("France", "nice / cote d'azur"));
		regions.add(new Region("France", "normandy"));
		regions.add(new Region("France", "paris"));
		regions.add(new Region("France", "strasbourg"));
		regions.add(new Region("France", "toulouse"));

		regions.add(new Region("Germany", "berlin"));
		regions.add(new Region("Germany", "bremen"));
		regions.add(new Region("Germany", "cologne"));
		regions.add(new Region("Germany", "dresden"));
		regions.add(new Region("Germany", "dusseldorf"));
		regions.add(new Region("Germany", "essen / ruhr"));
		regions.add(new Region("Germany", "frankfurt"));
		regions.add(new Region("Germany", "hamburg"));
		regions.add(new Region("Germany", "hannover"));
		regions.add(new Region("Germany", "heidelberg"));
		regions.add(new Region("Germany", "kaiserslautern"));
		regions.add(new Region("Germany", "leipzig"));
		regions.add(new Region("Germany", "munich"));
		regions.add(new Region("Germany", "nuremberg"));
		regions.add(new Region("Germany", "stuttgart"));

		regions.add(new Region("Italy", "bologna"));
		regions.add(new Region("Italy", "florence / tuscany"));
		regions.add(new Region("Italy", "genoa"));
		regions.add(new Region("Italy", "milan"));
		regions.add(new Region("Italy", "napoli / campania"));
		regions.add(new Region("Italy", "perugia"));
		regions.add(new Region("Italy", "rome"));
		regions.add(new Region("Italy", "sardinia"));
		regions.add(new Region("Italy", "sicilia"));
		regions.add(new Region("Italy", "torino"));
		regions.add(new Region("Italy", "venice / veneto"));

		regions.add(new Region("Netherlands", "amsterdam / randstad"));

		regions.add(new Region("New Zealand", "auckland nz"));
		regions.add(new Region("New Zealand", "christchurch nz"));
		// Displays as "Dunedin nz", whose lookup leads to the http URL above.
		regions.add(new Region("New Zealand", "dunedin nz"));
		regions.add(new Region("New Zealand", "wellington nz"));

		regions.add(new Region("Spain", "alicante"));
		regions.add(new Region("Spain", "baleares"));
		regions.add(new Region("Spain", "barcelona"));
		regions.add(new Region("Spain", "bilbao"));
		regions.add(new Region("Spain", "cadiz"));
		regions.add(new Region("Spain", "canarias"));
		regions.add(new Region("Spain", "granada"));
		regions.add(new Region("Spain", "madrid"));
		regions.add(new Region("Spain", "malaga"));
		regions.add(new Region("Spain", "sevilla"));
		regions.add(new Region("Spain", "valencia"));

		regions.add(new Region("Switzerland", "basel"));
		regions.add(new Region("Switzerland", "bern"));
		regions.add(new Region("Switzerland", "geneva"));
		regions.add(new Region("Switzerland", "lausanne"));
		regions.add(new Region("Switzerland", "z\u00fcrich"));

		regions.add(new Region("United Kingdom", "aberdeen"));
		regions.add(new Region("United Kingdom", "bath"));
		regions.add(new Region("United Kingdom", "belfast"));
		regions.add(new Region("United Kingdom", "birmingham / west mids"));
		regions.add(new Region("United Kingdom", "brighton"));
		regions.add(new Region("United Kingdom", "bristol"));
		regions.add(new Region("United Kingdom", "cambridge uk"));
		regions.add(new Region("United Kingdom", "cardiff / wales"));
		regions.add(new Region("United Kingdom", "coventry"));
		regions.add(new Region("United Kingdom", "derby"));
		// Displays as "Devon &amp; cornwall", keeping the entity text unchanged.
		regions.add(new Region("United Kingdom", "devon &amp; cornwall"));
		regions.add(new Region("United Kingdom", "dundee"));
		regions.add(new Region("United Kingdom", "east anglia"));
		regions.add(new Region("United Kingdom", "east midlands"));
		regions.add(new Region("United Kingdom", "edinburgh"));
		regions.add(new Region("United Kingdom", "essex"));
		regions.add(new Region("United Kingdom", "glasgow"));
		regions.add(new Region("United Kingdom", "hampshire"));
		regions.add(new Region("United Kingdom", "kent"));
		regions.add(new Region("United Kingdom", "leeds"));
		regions.add(new Region("United Kingdom", "liverpool"));
		regions.add(new Region("United Kingdom", "london uk"));
		regions.add(new Region("United Kingdom", "manchester"));
		regions.add(new Region("United Kingdom", "newcastle / ne england"));
		regions.add(new Region("United Kingdom", "nottingham"));
		regions.add(new Region("United Kingdom", "oxford"));
		regions.add(new Region("United Kingdom", "sheffield"));

		regions.add(new Region("India", "ahmedabad"));
		regions.add(new Region("India", "bangalore"));
		regions.add(new Region("India", "bhubaneswar"));
		regions.add(new Region("India", "chandigarh"));
		regions.add(new Region("India", "chennai (madras)"));
		regions.add(new Region("India", "delhi"));
		regions.add(new Region("India", "goa"));
		regions.add(new Region("India", "hyderabad"));
		regions.add(new Region("India", "indore"));
		regions.add(new Region("India", "jaipur"));
		regions.add(new Region("India", "kerala"));
		regions.add(new Region("India", "kolkata (calcutta)"));
		regions.add(new Region("India", "lucknow"));
		regions.add(new Region("India", "mumbai"));
		regions.add(new Region("India", "pune"));
		// Displays as "Surat surat", which lowercases back to the matching key.
		regions.add(new Region("India", "surat surat"));

		// Whole-country groups with one area use the "- all" key, displayed as "Egypt - all".
		regions.add(new Region("Egypt", "egypt - all"));

		regions.add(new Region("Indonesia", "indonesia - all"));

		regions.add(new Region("Pakistan", "pakistan - all"));

		regions.add(new Region("South Korea", "seoul"));

		regions.add(new Region("China", "beijing"));
		// The ".hk" entry is grouped under the "China" label, so getAreas("China") returns
		// "Beijing", "Hong kong" and "Shanghai" in that order.
		regions.add(new Region("China", "hong kong"));
		regions.add(new Region("China", "shanghai"));

		regions.add(new Region("Mexico", "acapulco"));
		regions.add(new Region("Mexico", "baja california sur"));
		regions.add(new Region("Mexico", "chihuahua"));
		regions.add(new Region("Mexico", "ciudad juarez"));
		regions.add(new Region("Mexico", "guadalajara"));
		regions.add(new Region("Mexico", "guanajuato"));
		regions.add(new Region("Mexico", "hermosillo"));
		regions.add(new Region("Mexico", "mazatlan"));
		regions.add(new Region("Mexico", "mexico city"));
		regions.add(new Region("Mexico", "monterrey"));
		regions.add(new Region("Mexico", "oaxaca"));
		regions.add(new Region("Mexico", "puebla"));
		regions.add(new Region("Mexico", "puerto vallarta"));
		regions.add(new Region("Mexico", "tijuana"));
		regions.add(new Region("Mexico", "veracruz"));
		regions.add(new Region("Mexico", "yucatan"));

		// Taiwan, Thailand and Singapore each get their own one-area group even though urlsByArea
		// lists them together.
		regions.add(new Region("Taiwan", "taipei"));

		regions.add(new Region("Thailand", "bangkok"));

		regions.add(new Region("Singapore", "singapore"));

		regions.add(new Region("Philippines", "bacolod"));
		regions.add(new Region("Philippines", "bicol region"));
		regions.add(new Region("Philippines", "cagayan de oro"));
		regions.add(new Region("Philippines", "cebu"));
		regions.add(new Region("Philippines", "davao city"));
		regions.add(new Region("Philippines", "iloilo"));
		regions.add(new Region("Philippines", "manila"));
		regions.add(new Region("Philippines", "pampanga"));
		// Last add; the Philippines group is therefore the last label getStates returns.
		regions.add(new Region("Philippines", "zamboanga"));
	}
	
	/**
	 * Plain holder for one (group label, display name) pair. Its fields are public and non-final,
	 * so anything holding an element of regions can change it; the getters return whatever the
	 * fields hold at the time.
	 */
	public static class Region {
		/**
		 * The group label exactly as passed in, used both as the value getStates reports and as
		 * the exact-match key getAreas filters on.
		 */
		public String state;
		/**
		 * The display form of the area label: the input with its first character upper-cased and
		 * the rest unchanged.
		 */
		public String name;
		
		/**
		 * Expects a non-null, non-empty name: substring(0,1) on an empty string throws
		 * StringIndexOutOfBoundsException and a null name throws NullPointerException. The state
		 * argument is stored without any check.
		 */
		public Region(String state, String name) {
			super();
			this.state = state;
			// Only the first character changes: "los angeles - sf valley" becomes "Los angeles -
			// sf valley" and "u.s. virgin islands" becomes "U.s. virgin islands". Since the rest
			// is untouched and the table keys are all lower case, getSearchUrl's toLowerCase
			// restores the original key.
			this.name = name.substring(0,1).toUpperCase() + name.substring(1);
		}

		/**
		 * Returns the stored group label unchanged; getStates and getAreas call this rather than
		 * reading the field.
		 */
		public String getState() {
			return state;
		}

		/**
		 * Returns the capitalized display name, the form getAreas hands out and callers pass back
		 * to getSearchUrl.
		 */
		public String getName() {
			return name;
		}
	}
	
	
	/**
	 * Returns one Answer per distinct group label, in the order each label first appears in
	 * regions, each with key set to the label and answer set to "no". It rebuilds the list on
	 * every call, so callers get a fresh list each time and changes to it do not touch regions.
	 */
	public static List<Answer> getStates() {
		// Used purely as a set of labels already added; only its keys matter, and containsKey plus
		// put gives first-seen de-duplication in one pass over the list.
		Hashtable<String,String> statesSeen = new Hashtable<String,String>();
		// 50 is only a starting capacity; the ArrayList grows if there are more distinct labels.
		List<Answer> answers = new ArrayList<Answer>(50);
		
		// An index loop over the Vector; each get call is synchronized individually, so the loop
		// reads regions as it stands at each step.
		for (int i=0; i<regions.size(); i++) {
			// A new Answer is built for every region, including those whose label was already
			// seen; those extra objects are simply dropped when the check below fails.
			Answer answer = new Answer();
			answer.key = regions.get(i).getState();
			// Every Answer starts out as "no"; this method never sets any other value.
			answer.answer = "no";
			// Because the first Region of each label wins, the result order follows the static
			// block: "Alabama" first, then "Alaska", and so on through "Philippines". A label that
			// reappeared later, after another group, would still be reported only at its first
			// position.
			if (!statesSeen.containsKey(regions.get(i).getState())) {
				// The empty value is a placeholder; Hashtable rejects null values, so some
				// non-null string must be stored to mark the label as seen.
				statesSeen.put(regions.get(i).getState(), "");
				answers.add(answer);
			}
		}
		
		// Empty only if regions is empty; otherwise one entry per distinct label.
		return answers;
	}
	
	
	/**
	 * Returns the display names of every Region whose group label equals the argument, in the add
	 * order. Matching is exact and case-sensitive: getAreas("California") finds the California
	 * areas, while "california" or "Canada" finds none. An unknown or null label gives an empty
	 * list rather than an exception, since equals(null) is false.
	 */
	public static List<FlaggedText> getAreas(String state) {
		// A fresh list each call; callers may modify it without affecting regions.
		List<FlaggedText> areas = new ArrayList<FlaggedText>();
		
		// The enhanced for uses the Vector's iterator, which throws
		// ConcurrentModificationException if regions is structurally changed by other code during
		// the walk.
		for (Region r : regions) {
			// The comparison runs on the Region's label, so a null argument never reaches a method
			// call and simply matches nothing.
			if (r.getState().equals(state)) {
				// One new FlaggedText per matching region; only its text field is set here, so any
				// other field keeps whatever default the FlaggedText constructor gives it.
				FlaggedText ft = new FlaggedText();
				// Receives the capitalized display name, for example "Phoenix - east valley",
				// which getSearchUrl later lowercases back into a table key.
				ft.text = r.getName();
				areas.add(ft);
			}
		}
		
		// Order matches the add order within the group, so base sites precede their sub-areas
		// wherever the static block adds them that way.
		return areas;
	}


	/**
	 * Turns an area display name into a search URL. For a bare host it appends "/search/"; for a
	 * host plus one path segment it moves the segment after "/search/" and adds a trailing slash.
	 * An unknown area yields the empty string, and a null area throws NullPointerException from
	 * toLowerCase.
	 */
	public static String getSearchUrl(String area) {
		// Lowercasing undoes Region's capitalization, so both "Auburn" and "AUBURN" find the
		// "auburn" key. It uses the default locale, which for the letters used in these keys,
		// including u-umlaut, maps back to the stored lower-case form.
		String areaUrl = urlsByArea.get(area.toLowerCase());
		// Starts empty so a missing key returns the empty string without a separate assignment;
		// the branch below sets it again either way.
		String searchUrl = "";
		
		// A missing key is not an error here; callers must treat the empty result as "no such
		// area".
		if (areaUrl==null) {
			searchUrl = "";
		} else { 
			String[] areaUrlParts = areaUrl.split("/");
			// A URL with a sub-area path has four parts; the sub-area goes after "/search/"
			if (areaUrlParts.length==3) {
				searchUrl = areaUrl + "/search/";
			} else {
				searchUrl = areaUrlParts[0] + "//" + areaUrlParts[2] + "/search/" + areaUrlParts[3] + "/";
			}
		}
		// Either a search URL ending in "/" or the empty string; never null.
		return searchUrl;
	}
}
