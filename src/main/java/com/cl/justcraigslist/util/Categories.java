/*
 * Builds, once when the class loads, two static tables: a Hashtable from display name to a short
 * listing code, and a Vector of (group, name) pairs. listGroups and listItemsForGroup read the
 * Vector to offer the sorted group names and then the names of one group in insertion order.
 * codeFor turns a chosen group and name back into a code through the Hashtable. The two tables are
 * joined only by exact string equality, so a listed name without a matching key makes codeFor
 * return null. Both are public and mutable, and the static block fills the map before the list.
 */
package com.cl.justcraigslist.util;

import com.cl.justcraigslist.model.Note;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Static lookup tables of listing categories. Each display name shown to the user is also the key
 * into codesByName, so a name must be spelled identically in both tables: spaces, case, "&nbsp;"
 * and punctuation included.
 */
public class Categories {
    /**
     * Maps each display name, or "group:name" for a name shared between groups, to its code, and
     * codeFor is its reader here. 113 is only the initial capacity: the static block puts more
     * entries than that, and the Hashtable rehashes as it grows. Hashtable rejects null keys and
     * values, and a second put with an existing key replaces the earlier code, so a new name must
     * not repeat a key already used.
     */
    public static Hashtable<String, String> codesByName = new Hashtable<String, String>(
            113);
    /**
     * Ordered (group, name) pairs read by listGroups and listItemsForGroup, and the latter returns
     * names in exactly this insertion order. Every name here must be a key of codesByName, plain
     * or as "group:name", or codeFor returns null for it. 100 is only a starting capacity: the
     * Vector grows past it as the static block adds more pairs.
     */
    public static Vector<Category> categories = new Vector<Category>(100);

    static {

        // A name used in two groups is put once under "group:name" for the group listed first,
        // and plainly for the other: community "general", services "event", "computer",
        // "creative" and "real estate". codeFor tries the group's key before the plain name.
        codesByName.put("all community", "ccc");
        codesByName.put("activities", "act");
        codesByName.put("artists", "ats");
        codesByName.put("childcare", "kid");
        codesByName.put("classes", "cls");
        codesByName.put("events", "eve");
        codesByName.put("community:general", "com");
        codesByName.put("groups", "grp");
        // The key holds the literal HTML entity "&nbsp;", not a plain space. A lookup with "local
        // news" returns null.
        codesByName.put("local&nbsp;news", "vnn");
        // The "+" is literal text in the key and nothing rewrites it, so "lost found" or "lost &
        // found" returns null.
        codesByName.put("lost+found", "laf");
        codesByName.put("musicians", "muc");
        codesByName.put("pets", "pet");
        codesByName.put("politics", "pol");
        codesByName.put("rideshare", "rid");
        codesByName.put("volunteers", "vol");

        // Housing names occur in no other group, so each is stored plainly; codeFor("housing",
        // "rooms wanted") misses "housing:rooms wanted" and falls back to the plain key, giving
        // "sha".
        codesByName.put("all housing", "hhh");
        // The parenthesised part belongs to the key, so a caller must pass the full text including
        // "(NY & Boston)".
        codesByName.put("apts broker fee (NY & Boston)", "fee");
        codesByName.put("apts broker no fee (NY & Boston)", "nfb");
        codesByName.put("apts by owner (NY & Boston)", "abo");
        codesByName.put("apts wanted", "hou");
        codesByName.put("apts/housing for rent (not NY or Boston)", "apa");
        codesByName.put("housing swap", "swp");
        codesByName.put("office & commercial", "off");
        codesByName.put("parking & storage", "prk");
        codesByName.put("real estate - by broker", "reb");
        codesByName.put("real estate - by owner", "reo");
        codesByName.put("real estate wanted", "rew");
        codesByName.put("rooms & shares", "roo");
        codesByName.put("rooms wanted", "sha");
        codesByName.put("sublet/temp wanted", "sbw");
        codesByName.put("sublets & temporary", "sub");
        codesByName.put("vacation rentals", "vac");

        // A " - all", " - by owner" or " - by dealer" suffix is part of a whole separate key with
        // its own code. The suffix is never split off, so "tools - by owner" gives "tls", while
        // "tools" alone has no entry and returns null.
        codesByName.put("all for sale - all", "sss");
        codesByName.put("all for sale - by dealer", "ssq");
        codesByName.put("all for sale - by owner", "sso");
        codesByName.put("antiques", "ata");
        codesByName.put("antiques - by dealer", "atd");
        codesByName.put("antiques - by owner", "atq");
        codesByName.put("baby+kid", "baa");
        codesByName.put("barter", "bar");
        codesByName.put("bikes", "bia");
        codesByName.put("bikes - by owner", "bik");
        codesByName.put("bikes - by dealer", "bid");
        codesByName.put("bike parts", "bip");
        codesByName.put("bike parts - by owner", "bop");
        codesByName.put("bike parts - by dealer", "bdp");
        // Boat names drop the " - " used by most sale names ("boats by owner", not "boats - by
        // owner"), so copy the spelling exactly when looking one up.
        codesByName.put("boats all", "boo");
        codesByName.put("boats by owner", "boa");
        codesByName.put("boats by dealer", "bod");
        codesByName.put("boats - all Parts & Accessories", "bpa");
        codesByName.put("boats - by owner Parts & Accessories", "bpo");
        codesByName.put("boats - by dealer Parts & Accessories", "bpd");
        codesByName.put("books", "bka");
        codesByName.put("business", "bfa");
        codesByName.put("computers - all", "sya");
        codesByName.put("computers - by owner", "sys");
        codesByName.put("computers - by dealer", "syd");
        codesByName.put("computers parts - all", "syp");
        codesByName.put("computers parts - by owner", "sop");
        codesByName.put("computers parts - by dealer", "sdp");
        codesByName.put("free", "zip");
        codesByName.put("furniture", "fua");
        codesByName.put("furniture - by owner", "fuo");
        codesByName.put("furniture - by dealer", "fud");
        // This plain "general" serves the for sale group. The community "general" is found first
        // as "community:general" and never reaches this entry; without that prefixed key both
        // groups would get "foa".
        codesByName.put("general", "foa");
        codesByName.put("household - all", "hsa");
        codesByName.put("household - by owner", "hsh");
        codesByName.put("household - by dealer", "hsd");
        codesByName.put("jewelry", "jwa");
        codesByName.put("materials", "maa");
        codesByName.put("rvs+camp", "rva");
        codesByName.put("sporting", "sga");
        codesByName.put("tickets", "tia");
        codesByName.put("tools - all", "tla");
        codesByName.put("tools - by dealer", "tld");
        codesByName.put("tools - by owner", "tls");
        codesByName.put("trailers - all", "tra");
        codesByName.put("trailers - by dealer", "trb");
        codesByName.put("trailers - by owner", "tro");
        codesByName.put("wanted", "waa");
        codesByName.put("appliances - all", "ppa");
        codesByName.put("appliances - by dealer", "ppd");
        codesByName.put("appliances - by owner", "app");
        codesByName.put("arts+crafts", "ara");
        codesByName.put("atv/utv/sno", "sna");
        codesByName.put("auto parts", "pta");
        codesByName.put("auto parts - by owner", "pts");
        codesByName.put("auto parts - by dealer", "ptd");
        codesByName.put("auto wheels & tires - all", "wta");
        codesByName.put("auto wheels & tires - by owner", "wto");
        codesByName.put("auto wheels & tires - by dealer", "wtd");
        codesByName.put("beauty+hlth", "haa");
        codesByName.put("cars+trucks - all", "cta");
        codesByName.put("cars+trucks - by owner", "cto");
        codesByName.put("cars+trucks - by dealer", "ctd");
        codesByName.put("cds/dvd/vhs", "ema");
        codesByName.put("cell phones - all", "moa");
        codesByName.put("cell phones - by dealer", "mod");
        codesByName.put("cell phones - by owner", "mob");
        codesByName.put("clothes+acc", "cla");
        codesByName.put("collectibles", "cba");
        codesByName.put("electronics - all", "ela");
        codesByName.put("electronics - by owner", "ele");
        codesByName.put("electronics - by dealer", "eld");
        codesByName.put("farm+garden", "gra");
        codesByName.put("garage sales", "gms");
        codesByName.put("heavy equip", "hva");
        codesByName.put("motorcycles - all", "mca");
        codesByName.put("motorcycles - by owner", "mcy");
        codesByName.put("motorcycles - by dealer", "mcd");
        codesByName.put("motorcycle parts & accessories", "mpa");
        codesByName.put("music instr - all", "msa");
        codesByName.put("music instr - by owner", "msg");
        codesByName.put("music instr - by dealer", "msd");
        codesByName.put("photo+video", "pha");
        codesByName.put("toys+games", "taa");
        codesByName.put("video gaming", "vga");

        // Services is the group whose shared names carry the "services:" prefix. Those keys are
        // found only when codeFor is called with the group "services"; a plain get of "event",
        // "computer", "creative" or "real estate" returns the gigs or jobs code instead.
        codesByName.put("all services", "bbb");
        codesByName.put("beauty", "bts");
        codesByName.put("services:computer", "cps");
        codesByName.put("cell phone / mobile", "cms");
        codesByName.put("services:creative", "crs");
        codesByName.put("cycle", "cys");
        codesByName.put("services:event", "evs");
        codesByName.put("financial", "fns");
        codesByName.put("legal", "lgs");
        codesByName.put("lessons", "lss");
        codesByName.put("marine", "mas");
        codesByName.put("pet", "pas");
        codesByName.put("automotive", "aos");
        // "farm & garden" (services), "farm + garden" and "farm+garden" are three distinct keys.
        // Only the spaced "farm + garden" forms are listed in categories. "farm+garden" is reachable
        // through codeFor alone and gives the same code as "farm + garden".
        codesByName.put("farm & garden", "fgs");
        codesByName.put("farm + garden", "gra");

        codesByName.put("farm + garden - by dealer", "grq");
        codesByName.put("farm + garden - by owner", "grd");
        codesByName.put("household", "hss");
        codesByName.put("labor/move", "lbs");
        codesByName.put("services:real estate", "rts");
        codesByName.put("skill'd trade", "sks");
        codesByName.put("sm biz ads", "biz");
        codesByName.put("therapeutic", "thp");
        codesByName.put("travel/vac", "trv");
        codesByName.put("write/ed/tr8", "wet");

        codesByName.put("all jobs", "jjj");
        codesByName.put("accounting+finance", "acc");
        codesByName.put("admin / office", "ofc");
        codesByName.put("arch / engineering", "egr");
        codesByName.put("art / media / design", "med");
        codesByName.put("biotech / science", "sci");
        codesByName.put("business / mgmt", "bus");
        codesByName.put("customer service", "csr");
        codesByName.put("education", "edu");
        codesByName.put("food / bev / hosp", "fbh");
        codesByName.put("general labor", "lab");
        codesByName.put("government", "gov");
        codesByName.put("human resources", "hum");
        codesByName.put("internet engineers", "eng");
        // The key contains two spaces on each side of the slash. The matching entry in categories uses the
        // same spacing, and lookups are exact.
        codesByName.put("legal  /  paralegal", "lgl");
        codesByName.put("manufacturing", "mnu");
        codesByName.put("marketing / pr / ad", "mar");
        codesByName.put("medical / health", "hea");
        codesByName.put("nonprofit sector", "npo");
        // This plain key holds the jobs code. Services reaches "rts" through "services:real
        // estate", and the housing names all carry a suffix, so none of them collide with it.
        codesByName.put("real estate", "rej");
        codesByName.put("retail / wholesale", "ret");
        codesByName.put("sales / biz dev", "sls");
        codesByName.put("salon / spa / fitness", "spa");
        codesByName.put("security", "sec");
        codesByName.put("skilled trade / craft", "trd");
        codesByName.put("software / qa / dba", "sof");
        codesByName.put("systems / network", "sad");
        codesByName.put("technical support", "tch");
        codesByName.put("transport", "trp");
        codesByName.put("tv / film / video", "tfr");
        codesByName.put("web / info design", "web");
        codesByName.put("writing / editing", "wri");
        codesByName.put("et cetera", "etc");

        // Three gig names, "event", "computer" and "creative", are stored plainly. codeFor("gigs",
        // "event") misses "gigs:event" and falls back to "evg".
        codesByName.put("all gigs", "ggg");
        codesByName.put("crew", "cwg");
        codesByName.put("event", "evg");
        codesByName.put("labor", "lbg");
        codesByName.put("talent", "tlg");
        codesByName.put("computer", "cpg");
        codesByName.put("creative", "crg");
        codesByName.put("domestic", "dmg");
        codesByName.put("writing", "wrg");

        // The single name of the resumes group. Its spacing around the slash must match the
        // categories entry below character for character.
        codesByName.put("resumes / job wanted", "res");

        // The list is filled after the map so that every name added here already has a code.
        categories.add(new Category("community", "all community"));
        categories.add(new Category("community", "activities"));
        categories.add(new Category("community", "artists"));
        categories.add(new Category("community", "childcare"));
        categories.add(new Category("community", "classes"));
        categories.add(new Category("community", "events"));
        // Resolves through "community:general" to "com". The for sale "general" further down has
        // the same text but gets "foa" through the plain key.
        categories.add(new Category("community", "general"));
        categories.add(new Category("community", "groups"));
        categories.add(new Category("community", "local&nbsp;news"));
        categories.add(new Category("community", "lost+found"));
        categories.add(new Category("community", "musicians"));
        categories.add(new Category("community", "pets"));
        categories.add(new Category("community", "politics"));
        categories.add(new Category("community", "rideshare"));
        categories.add(new Category("community", "volunteers"));

        categories.add(new Category("housing", "all housing"));
        categories.add(new Category("housing", "apts broker fee (NY & Boston)"));
        categories.add(new Category("housing", "apts broker no fee (NY & Boston)"));
        categories.add(new Category("housing", "apts by owner (NY & Boston)"));
        categories.add(new Category("housing", "apts wanted"));
        categories.add(new Category("housing", "apts/housing for rent (not NY or Boston)"));
        categories.add(new Category("housing", "housing swap"));
        categories.add(new Category("housing", "office & commercial"));
        categories.add(new Category("housing", "parking & storage"));
        categories.add(new Category("housing", "real estate - by broker"));
        categories.add(new Category("housing", "real estate - by owner"));
        categories.add(new Category("housing", "real estate wanted"));
        categories.add(new Category("housing", "rooms & shares"));
        categories.add(new Category("housing", "rooms wanted"));
        categories.add(new Category("housing", "sublet/temp wanted"));
        categories.add(new Category("housing", "sublets & temporary"));
        categories.add(new Category("housing", "vacation rentals"));

        categories.add(new Category("for sale", "all for sale - all"));
        categories.add(new Category("for sale", "all for sale - by dealer"));
        categories.add(new Category("for sale", "all for sale - by owner"));
        categories.add(new Category("for sale", "antiques"));
        categories.add(new Category("for sale", "antiques - by dealer"));
        categories.add(new Category("for sale", "antiques - by owner"));
        categories.add(new Category("for sale", "baby+kid"));
        categories.add(new Category("for sale", "barter"));
        // Display order within a group comes from this list, not from the map: here "bike parts"
        // precedes "bikes", and electronics below lists "by dealer" before "by owner", the reverse
        // of their map order.
        categories.add(new Category("for sale", "bike parts"));
        categories.add(new Category("for sale", "bike parts - by owner"));
        categories.add(new Category("for sale", "bike parts - by dealer"));
        categories.add(new Category("for sale", "bikes"));
        categories.add(new Category("for sale", "bikes - by owner"));
        categories.add(new Category("for sale", "bikes - by dealer"));
        categories.add(new Category("for sale", "boats all"));
        categories.add(new Category("for sale", "boats by owner"));
        categories.add(new Category("for sale", "boats by dealer"));
        categories.add(new Category("for sale", "boats - all Parts & Accessories"));
        categories.add(new Category("for sale", "boats - by owner Parts & Accessories"));
        categories.add(new Category("for sale", "boats - by dealer Parts & Accessories"));
        categories.add(new Category("for sale", "books"));
        categories.add(new Category("for sale", "business"));
        categories.add(new Category("for sale", "computers - all"));
        categories.add(new Category("for sale", "computers - by owner"));
        categories.add(new Category("for sale", "computers - by dealer"));
        categories.add(new Category("for sale", "computers parts - all"));
        categories.add(new Category("for sale", "computers parts - by owner"));
        categories.add(new Category("for sale", "computers parts - by dealer"));
        categories.add(new Category("for sale", "free"));
        categories.add(new Category("for sale", "furniture"));
        categories.add(new Category("for sale", "furniture - by owner"));
        categories.add(new Category("for sale", "furniture - by dealer"));
        categories.add(new Category("for sale", "general"));
        categories.add(new Category("for sale", "household - all"));
        categories.add(new Category("for sale", "household - by owner"));
        categories.add(new Category("for sale", "household - by dealer"));
        categories.add(new Category("for sale", "jewelry"));
        categories.add(new Category("for sale", "materials"));
        categories.add(new Category("for sale", "rvs+camp"));
        categories.add(new Category("for sale", "sporting"));
        categories.add(new Category("for sale", "tickets"));
        categories.add(new Category("for sale", "tools - all"));
        categories.add(new Category("for sale", "tools - by dealer"));
        categories.add(new Category("for sale", "tools - by owner"));
        categories.add(new Category("for sale", "trailers - all"));
        categories.add(new Category("for sale", "trailers - by dealer"));
        categories.add(new Category("for sale", "trailers - by owner"));
        categories.add(new Category("for sale", "wanted"));
        categories.add(new Category("for sale", "appliances - all"));
        categories.add(new Category("for sale", "appliances - by dealer"));
        categories.add(new Category("for sale", "appliances - by owner"));
        categories.add(new Category("for sale", "arts+crafts"));
        categories.add(new Category("for sale", "atv/utv/sno"));
        categories.add(new Category("for sale", "auto parts"));
        categories.add(new Category("for sale", "auto parts - by dealer"));
        categories.add(new Category("for sale", "auto parts - by owner"));
        categories.add(new Category("for sale", "auto wheels & tires - all"));
        categories.add(new Category("for sale", "auto wheels & tires - by owner"));
        categories.add(new Category("for sale", "auto wheels & tires - by dealer"));
        categories.add(new Category("for sale", "beauty+hlth"));
        categories.add(new Category("for sale", "cars+trucks - all"));
        categories.add(new Category("for sale", "cars+trucks - by owner"));
        categories.add(new Category("for sale", "cars+trucks - by dealer"));
        categories.add(new Category("for sale", "cds/dvd/vhs"));
        categories.add(new Category("for sale", "cell phones - all"));
        categories.add(new Category("for sale", "cell phones - by dealer"));
        categories.add(new Category("for sale", "cell phones - by owner"));
        categories.add(new Category("for sale", "clothes+acc"));
        categories.add(new Category("for sale", "collectibles"));
        categories.add(new Category("for sale", "electronics - all"));
        categories.add(new Category("for sale", "electronics - by dealer"));
        categories.add(new Category("for sale", "electronics - by owner"));
        categories.add(new Category("for sale", "farm + garden"));
        categories.add(new Category("for sale", "farm + garden - by dealer"));
        categories.add(new Category("for sale", "farm + garden - by owner"));
        categories.add(new Category("for sale", "garage sales"));
        categories.add(new Category("for sale", "heavy equip"));
        categories.add(new Category("for sale", "motorcycles - all"));
        categories.add(new Category("for sale", "motorcycles - by dealer"));
        categories.add(new Category("for sale", "motorcycles - by owner"));
        categories.add(new Category("for sale", "motorcycle parts & accessories"));
        categories.add(new Category("for sale", "music instr - all"));
        categories.add(new Category("for sale", "music instr - by owner"));
        categories.add(new Category("for sale", "music instr - by dealer"));
        categories.add(new Category("for sale", "photo+video"));
        categories.add(new Category("for sale", "toys+games"));
        categories.add(new Category("for sale", "video gaming"));

        categories.add(new Category("services", "all services"));
        categories.add(new Category("services", "beauty"));
        // Shown plainly but resolved through "services:computer" to "cps"; the same text under
        // gigs resolves to "cpg". A caller must therefore keep the group together with the name,
        // not the name alone.
        categories.add(new Category("services", "computer"));
        categories.add(new Category("services", "cell phone / mobile"));
        categories.add(new Category("services", "creative"));
        categories.add(new Category("services", "cycle"));
        categories.add(new Category("services", "event"));
        categories.add(new Category("services", "financial"));
        categories.add(new Category("services", "legal"));
        categories.add(new Category("services", "lessons"));
        categories.add(new Category("services", "marine"));
        categories.add(new Category("services", "pet"));
        categories.add(new Category("services", "automotive"));
        categories.add(new Category("services", "farm & garden"));
        categories.add(new Category("services", "household"));
        categories.add(new Category("services", "labor/move"));
        categories.add(new Category("services", "real estate"));
        categories.add(new Category("services", "skill'd trade"));
        categories.add(new Category("services", "sm biz ads"));
        categories.add(new Category("services", "therapeutic"));
        categories.add(new Category("services", "travel/vac"));
        categories.add(new Category("services", "write/ed/tr8"));
        
        categories.add(new Category("jobs", "all jobs"));
        categories.add(new Category("jobs", "accounting+finance"));
        categories.add(new Category("jobs", "admin / office"));
        categories.add(new Category("jobs", "arch / engineering"));
        categories.add(new Category("jobs", "art / media / design"));
        categories.add(new Category("jobs", "biotech / science"));
        categories.add(new Category("jobs", "business / mgmt"));
        categories.add(new Category("jobs", "customer service"));
        categories.add(new Category("jobs", "education"));
        categories.add(new Category("jobs", "food / bev / hosp"));
        categories.add(new Category("jobs", "general labor"));
        categories.add(new Category("jobs", "government"));
        categories.add(new Category("jobs", "human resources"));
        categories.add(new Category("jobs", "internet engineers"));
        categories.add(new Category("jobs", "legal  /  paralegal"));
        categories.add(new Category("jobs", "manufacturing"));
        categories.add(new Category("jobs", "marketing / pr / ad"));
        categories.add(new Category("jobs", "medical / health"));
        categories.add(new Category("jobs", "nonprofit sector"));
        // The only jobs name also used by another group. It resolves through the plain key to
        // "rej", because no "jobs:" key exists.
        categories.add(new Category("jobs", "real estate"));
        categories.add(new Category("jobs", "retail / wholesale"));
        categories.add(new Category("jobs", "sales / biz dev"));
        categories.add(new Category("jobs", "salon / spa / fitness"));
        categories.add(new Category("jobs", "security"));
        categories.add(new Category("jobs", "skilled trade / craft"));
        categories.add(new Category("jobs", "software / qa / dba"));
        categories.add(new Category("jobs", "systems / network"));
        categories.add(new Category("jobs", "technical support"));
        categories.add(new Category("jobs", "transport"));
        categories.add(new Category("jobs", "tv / film / video"));
        categories.add(new Category("jobs", "web / info design"));
        categories.add(new Category("jobs", "writing / editing"));
        categories.add(new Category("jobs", "et cetera"));
        
        // Of these names, "event", "computer" and "creative" also appear in services; the rest are
        // unique to gigs.
        categories.add(new Category("gigs", "all gigs"));
        categories.add(new Category("gigs", "crew"));
        categories.add(new Category("gigs", "event"));
        categories.add(new Category("gigs", "labor"));
        categories.add(new Category("gigs", "talent"));
        // No "gigs:computer" key exists, so this resolves through the plain "computer" key to
        // "cpg".
        categories.add(new Category("gigs", "computer"));
        categories.add(new Category("gigs", "creative"));
        categories.add(new Category("gigs", "domestic"));
        categories.add(new Category("gigs", "writing"));
        
        // The only entry of the resumes group, so listItemsForGroup("resumes") returns a single
        // Note, and listGroups still lists "resumes" once.
        categories.add(new Category("resumes", "resumes / job wanted"));
        
    }

    /**
     * Returns each distinct group name once, sorted in natural String order. With the data above
     * that is [community, for sale, gigs, housing, jobs, resumes, services]. The result is an
     * empty list if categories is empty.
     */
    public static List<String> listGroups() {
        // Used as a set: the group is the key and the empty-string value is never read, so the
        // many entries sharing a group such as "for sale" collapse to one key.
        Hashtable<String, String> groups = new Hashtable<String, String>();

        for (Category value : categories) {
            // A Category whose group is null makes this put throw NullPointerException, because
            // Hashtable rejects null keys.
            groups.put(value.getGroup(), "");
        }

        // Collections.list copies the keys into a new ArrayList in the Hashtable's own unspecified
        // order, and the sort that follows gives a fixed result. Natural String order is
        // case-sensitive, which has no effect while every group name is lowercase.
        List<String> result = Collections.list(groups.keys());
        Collections.sort(result);
        return result;

    }

    /**
     * Returns a new list with one Note per Category whose group equals the argument exactly, each
     * with value set to the display name, in the order of categories. An unknown or differently
     * cased group gives an empty list, and a null group throws NullPointerException at the equals
     * call. For example, "gigs" gives nine notes, from "all gigs" to "writing". The values are
     * names, not codes: pass one, together with the same group, to codeFor.
     */
    public static List<Note> listItemsForGroup(String group) {
        List<Note> result = new ArrayList<Note>();
        for (int i = 0; i < categories.size(); i++) {
            // A Note is created for each element, but it is added only when the group matches.
            Note note = new Note();
            if (group.equals(categories.get(i).getGroup())) {
                note.value = categories.get(i).getName();
                result.add(note);
            }
        }
        return result;
    }

    /**
     * Returns the code for an exact display name within its group, or null when the name is
     * absent. A name shared by several groups gives the code of the group asked for.
     */
    public static String codeFor(String group, String value) {
        // The prefixed key is tried first so that a shared name gets its own group's code:
        // ("services", "computer") finds "services:computer" and returns "cps". A null group does
        // not fail here, since concatenation gives "null:" plus the value.
        String code = codesByName.get(group + ":" + value);
        // On a miss the plain name is used without checking which group it came from, so
        // ("housing", "free") returns the for sale code "zip". A null value passes the first
        // lookup as "group:null" but makes this get throw NullPointerException, as Hashtable
        // rejects null keys.
        return code != null ? code : codesByName.get(value);
    }

    /**
     * Holds one (group, name) pair in public mutable fields, and listGroups and listItemsForGroup
     * read it through the getters. Neither value is checked here, so a null group fails only
     * later, in listGroups.
     */
    public static class Category {
        public String group;
        public String name;

        public Category(String group, String name) {
            this.group = group;
            this.name = name;
        }

        public String getGroup() {
            return group;
        }

        public String getName() {
            return name;
        }
    }
}
