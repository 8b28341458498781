/*
 * Maps an integer id to a class that is loaded by name, using the fragmentClassNames table as the
 * lookup. The id is simply the array index, so the order of entries is the contract with callers,
 * and appending at the end keeps existing ids valid. Most entries are fragment classes, but
 * several names point to activities, so a caller cannot assume the loaded class is a fragment.
 * Lookups resolve the name at call time with Class.forName, so a name whose class is absent fails
 * only when that id is requested. The three int arrays are public static fields of length zero.
 */
package unnamed;

public class FragmentRegistry {

    /**
     * Indexes the table directly with id. For example, 7 gives DealFragment and 82 gives
     * HomeNFragment. An id below 0 or above 82 throws ArrayIndexOutOfBoundsException, which is not
     * caught.
     */
    public static Class loadFragmentClass(int id) {
        Class claz = null;
        try {
            // Class.forName also initializes the class, so its static initializers run on the
            // first lookup.
            claz = Class.forName(fragmentClassNames[id]);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be found is only printed; the method then returns null, so
            // callers must check for null before creating an instance.
            e.printStackTrace();
        }
        return claz;
    }

    /**
     * Zero-length array, so any loop over it runs no times.
     */
    public static int[] emptyIntArrayA = new int[] {};

    public static int[] emptyIntArrayB = new int[] {};

    public static int[] emptyIntArrayC = new int[] {};


    /**
     * Holds 83 fully qualified class names, so valid ids are 0 through 82. The same class can sit
     * at more than one index: DealSupplyFragment is at both 29 and 39, so an id does not name a
     * class uniquely. Entries 32, 33 and 35 are activity classes, not fragments. The array is
     * public and mutable, so replacing an entry changes what loadFragmentClass returns for that
     * id. Inserting or removing an entry in the middle shifts every later id. Several families use
     * a base name followed by _1 to _5 at six consecutive indices: IndexShopFragment at 0 to 5,
     * IndexNewsFragment at 10 to 15, IndexShopCFragment at 16 to 21, IndexShopDFragment at 22 to
     * 27, OfficalWebsiteFragment at 44 to 49, and IndexShopBFragment at 53 to 58. The Home
     * fragments A through N fill the last fourteen slots, 69 to 82.
     */
    public static String[] fragmentClassNames = new String[] {
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment_1",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment_2",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment_3",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment_4",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shop.IndexShopFragment_5",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.enterprise.EnterpriseFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.user.IndexUserFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment_1",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment_2",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment_3",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment_4",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.news.IndexNewsFragment_5",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment_1",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment_2",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment_3",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment_4",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopviewpagerstyle.IndexShopCFragment_5",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment_1",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment_2",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment_3",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment_4",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.unnomalliststyle.IndexShopDFragment_5",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.enterprise.EnterpriseCompanyFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealSupplyFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreShakeFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreSearchFragment",
            "com.google.zxing.CaptureActivity",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreNearbyActivity",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreHelpFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreAgentActivity",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.department.DepartmentFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.imagecollection.ImageCollectionFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.imgtextcollection.ImgTextCollectionFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealSupplyFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.deal.DealBuyFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.myposition.MyPositionFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.joinus.JoinUsFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.enterpriseculture.EnterpriseCultureFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment_1",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment_2",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment_3",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment_4",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.officalwebsite.OfficalWebsiteFragment_5",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.dail.DailFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreContactUsFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.weather.WeatherFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment_1",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment_2",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment_3",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment_4",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.shopmodulecstyle.IndexShopBFragment_5",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.video.VideoFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.cart.CartFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.vote.VoteFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.BBSHomeFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.classify.ModuleClassifyFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.AptitudesFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.groupbuy.GroupBuyFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.chat.RongChatListFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.album.AlbumFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.base.model.kuaidi.KuaidiFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeAFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeBFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeCFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeDFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeEFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeFFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeGFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeHFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeIFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeJFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeKFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeLFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeMFragment",
            "com.zx.shantoumeirongmeifapingtai2016122500001.library.home.HomeNFragment",
    };

}
