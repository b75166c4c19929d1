/*
 * Binds each page-component type name to a template file on the classpath and reads every template
 * into memory once, during enum class initialisation. The static block walks all constants, calls
 * getTemplateContent for each path and stores the text in a map keyed by type.
 * getTemplateContentByType then only reads that map. A template that cannot be read under its own
 * path or the alternate prefix is stored as null, and read errors are logged rather than stopping
 * class loading.
 */
package com.zenronix.dncp.enums;

import cn.hutool.core.io.IoUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum DncpStaticTemplateEnum {
    PAGE("page", "public/compier/codeTemplate/page.tpl"),
    IMG_TEXT_NAV("imgTextNav", "public/compier/codeTemplate/commonTpl/pc/imgTextNavView.tpl"),
    IMA_ADS("imageAds", "public/compier/codeTemplate/commonTpl/pc/imageAdsView.tpl"),
    BANNER("banner", "public/compier/codeTemplate/commonTpl/pc/bannerView.tpl"),
    COUNT_DOWN("countDown", "public/compier/codeTemplate/commonTpl/pc/countDownView.tpl"),
    PARTITION("partition", "public/compier/codeTemplate/commonTpl/pc/partitionView.tpl"),
    RICH_TEXT("richText", "public/compier/codeTemplate/commonTpl/pc/richTextView.tpl"),
    CLASSIFIED_GOOD("classifiedGoods", "public/compier/codeTemplate/commonTpl/pc/classifiedGoodsView.tpl"),
    COMMODITY("commodity", "public/compier/codeTemplate/commonTpl/pc/commodityView.tpl"),
    SUS_FRAME("susFrame", "public/compier/codeTemplate/commonTpl/pc/susFrameView.tpl"),
    COMMODITY_ONE("commodityOne", "public/compier/codeTemplate/storeTpl/pc/commodityOneView.tpl"),
    COMMODITY_TWO("commodityTwo", "public/compier/codeTemplate/storeTpl/pc/commodityTwoView.tpl"),
    COMMODITY_THREE("commodityThree", "public/compier/codeTemplate/storeTpl/pc/commodityThreeView.tpl"),
    COMMODITY_FOUR("commodityFour", "public/compier/codeTemplate/storeTpl/pc/commodityFourView.tpl"),
    COMMODITY_FIVE("commodityFive", "public/compier/codeTemplate/storeTpl/pc/commodityFiveView.tpl"),
    COMMODITY_SIX("commoditySix", "public/compier/codeTemplate/storeTpl/pc/commoditySixView.tpl"),
    ENTERPRISE_STRENGTH("enterpriseStrength", "public/compier/codeTemplate/storeTpl/pc/enterpriseStrengthView.tpl"),
    HOT_SELLING("hotSelling", "public/compier/codeTemplate/storeTpl/pc/hotSellingView.tpl"),
    NAVBAR("navbar", "public/compier/codeTemplate/storeTpl/pc/navbarView.tpl"),
    PHOTO_WALL("photoWall", "public/compier/codeTemplate/storeTpl/pc/photoWallView.tpl"),
    PLATE_ROLLING("plateRolling", "public/compier/codeTemplate/storeTpl/pc/plateRollingView.tpl"),

    POPULAR_NAVIGATION("popularNavigation", "public/compier/codeTemplate/storeTpl/pc/popularNavigationView.tpl"),
    STORE_ADS("storeAds", "public/compier/codeTemplate/storeTpl/pc/storeAdsView.tpl"),
    STORE_LOGO("storeLogo", "public/compier/codeTemplate/storeTpl/pc/storeLogoView.tpl"),
    STORE_IMG("storeImg", "public/compier/codeTemplate/storeTpl/pc/storeImgView.tpl"),
    TEXT_COMPONENT("textComponent", "public/compier/codeTemplate/storeTpl/pc/textComponentView.tpl"),
    STORE_FLOOR("storeFloor", "public/compier/codeTemplate/storeTpl/pc/storeFloorView.tpl"),
    BACKGROUND_TEXT("backgroundText", "public/compier/codeTemplate/storeTpl/pc/backgroundTextView.tpl"),
    INTERMEDIATE_SPLIT("intermediateSplit", "public/compier/codeTemplate/storeTpl/pc/intermediateSplitView.tpl"),
    CLASSIFICATION_NAVIGATION("classificationNavigation", "public/compier/codeTemplate/storeTpl/pc/classificationNavigationView.tpl"),

    CHANNEL_SQUARE("channelSquare", "public/compier/codeTemplate/dycTpl/pc/channelSquareView.tpl"),
    DIRECT_SALES_STORE("directSalesStore", "public/compier/codeTemplate/dycTpl/pc/directSalesStoreView.tpl"),
    DYC_BANNER("dycBanner", "public/compier/codeTemplate/dycTpl/pc/dycBannerView.tpl"),
    FRIENDSHIP_LINK("friendshipLink", "public/compier/codeTemplate/dycTpl/pc/friendshipLinkView.tpl"),
    HOT_RECOMMENDATION("hotRecommendation", "public/compier/codeTemplate/dycTpl/pc/hotRecommendationView.tpl"),
    NEWS_BULLETIN("newsBulletin", "public/compier/codeTemplate/dycTpl/pc/newsBulletinView.tpl"),
    PREFERRED_BRAND("preferredBrand", "public/compier/codeTemplate/dycTpl/pc/preferredBrandView.tpl"),
    SEGMENTATION("segmentation", "public/compier/codeTemplate/dycTpl/pc/segmentationView.tpl"),
    E_SUPERMARKET("eSupermarket", "public/compier/codeTemplate/dycTpl/pc/eSupermarketView.tpl"),
    COLLECTION_AREA("collectionArea", "public/compier/codeTemplate/dycTpl/pc/collectionAreaView.tpl"),
    PREFERRED_BRAND_NEW("preferredBrandNew", "public/compier/codeTemplate/dycTpl/pc/preferredBrandViewNew.tpl"),
    PRODUCT_CATEGORY("productCategory", "public/compier/codeTemplate/dycTpl/pc/productCategoryView.tpl"),
    TRADING_RANKING("tradingRanking", "public/compier/codeTemplate/dycTpl/pc/tradingRankingView.tpl"),
    ONLINE_DATA("onlineData", "public/compier/codeTemplate/dycTpl/pc/onlineDataView.tpl"),
    HELP_SERVICE("helpService", "public/compier/codeTemplate/dycTpl/pc/helpServiceView.tpl"),
    HELP_LIST("helpList", "public/compier/codeTemplate/dycTpl/pc/helpListView.tpl"),
    HELP_CENTER_DETAIL("helpCenterDetail", "public/compier/codeTemplate/dycTpl/pc/helpCenterDetailView.tpl");

    /**
     * Must stay above the static block: static fields initialise in textual order, and
     * getTemplateContent logs through this field while that block runs, so declaring it later
     * would leave it null then.
     */
    private static final Logger logger = LoggerFactory.getLogger(DncpStaticTemplateEnum.class);

    /**
     * Used as the map key and as the argument callers pass to getTemplateContentByType.
     */
    private String type;
    /**
     * A class-loader resource name that must begin with "public/", because the fallback strips
     * exactly that prefix.
     */
    private String path;
    /**
     * Written only in the static block, and holds null values for templates that failed to load.
     */
    private static final Map<String, String> ENUM_MAP;
    
    // 备用路径前缀
    private static final String ALT_PUBLIC_PREFIX = "public/dnc-admin/";
    private static final String ORIG_PUBLIC_PREFIX = "public/";

    static {
        // An enum constructor may not read the enum's non-constant static fields, so the map is
        // built here, after every constant exists.
        DncpStaticTemplateEnum[] values = DncpStaticTemplateEnum.values();
        ENUM_MAP = new HashMap<>(values.length);
        for (DncpStaticTemplateEnum item : values) {
            // The types are all distinct, so each put adds a new key, and a null content is kept
            // as a value, which HashMap allows.
            ENUM_MAP.put(item.getType(), getTemplateContent(item.getPath()));
        }
    }

    /**
     * 获取模板内容
     * @param path 原始路径
     * @return 模板内容
     */
    private static String getTemplateContent(String path) {
        // Resource names are resolved from the class loader root, which is why the paths have no
        // leading slash.
        ClassLoader classLoader = DncpStaticTemplateEnum.class.getClassLoader();
        InputStream inputStream = classLoader.getResourceAsStream(path);
        
        // A missing resource gives null rather than an exception, and that null is what selects
        // the fallback below.
        if (inputStream != null) {
            try {
                return IoUtil.read(inputStream, StandardCharsets.UTF_8);
            } catch (Exception e) {
                // A read error on the first path is only logged, and execution continues to the
                // alternate path.
                logger.warn("加载模板文件失败，路径：{}，异常：{}", path, e.getMessage());
            }
        }
        
        // "public/" is seven characters long, so "public/compier/codeTemplate/page.tpl" becomes
        // "public/dnc-admin/compier/codeTemplate/page.tpl".
        String altPath = ALT_PUBLIC_PREFIX + path.substring(ORIG_PUBLIC_PREFIX.length());
        inputStream = classLoader.getResourceAsStream(altPath);
        
        if (inputStream != null) {
            try {
                return IoUtil.read(inputStream, StandardCharsets.UTF_8);
            } catch (Exception e) {
                logger.warn("加载模板文件失败，路径：{}，异常：{}", altPath, e.getMessage());
                return null;
            }
        }
        
        // 两个路径都找不到，返回null
        logger.warn("模板文件不存在，路径：{}", path);
        return null;
    }

    DncpStaticTemplateEnum(String type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /**
     * A plain map lookup with no file access; null means either an unknown type or a template that
     * failed to load, and the two cases look the same here.
     */
    public static String getTemplateContentByType(String type) {
        return ENUM_MAP.get(type);
    }
}
