/*
 * Turns a layout resource id, or the tag on a layout's root view, into the binding class for that
 * layout. getDataBinder switches on the layout id and hands the view to that binding's static
 * bind. getLayoutId goes the other way, from a "layout/<name>_0" tag to the id, so a caller can
 * learn which layout an inflated view came from and then bind it. convertBrIdToString turns a BR
 * variable id into its name through a fixed table. The only state is the constant.
 */
package android.databinding;

import com.drarotra.liliao.customer.R;

/**
 * Maps layout ids and root tags to the binding classes; DataBindingUtil and ViewDataBinding call
 * it.
 * A layout without a binding class answers null from getDataBinder and 0 from getLayoutId.
 */
class DataBinderMapper  {
    /**
     * The app's minSdkVersion. 14 or more makes ViewDataBinding keep each binding in its root's tag
     * under R.id.dataBinding.
     */
    final static int TARGET_MIN_SDK = 16;
    /**
     * The mapper holds no instance state, so every instance gives the same answers.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns whatever the layout's bind method builds, or null for an id with no case here:
     * activity_main and activity_show_real_photo, for example, have no case and answer null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // A bind such as ActivityLoginBinding.bind checks the root's tag and throws
        // RuntimeException on a mismatch, so a wrong view passed with a listed id fails loudly
        // rather than returning null.
        switch(layoutId) {
                case R.layout.activity_fill:
                    return com.drarotra.liliao.customer.databinding.ActivityFillBinding.bind(view, bindingComponent);
                case R.layout.activity_forget:
                    return com.drarotra.liliao.customer.databinding.ActivityForgetBinding.bind(view, bindingComponent);
                case R.layout.activity_login:
                    return com.drarotra.liliao.customer.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case R.layout.activity_message:
                    return com.drarotra.liliao.customer.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                case R.layout.activity_order_submit:
                    return com.drarotra.liliao.customer.databinding.ActivityOrderSubmitBinding.bind(view, bindingComponent);
                case R.layout.activity_person_data:
                    return com.drarotra.liliao.customer.databinding.ActivityPersonDataBinding.bind(view, bindingComponent);
                case R.layout.activity_regiest:
                    return com.drarotra.liliao.customer.databinding.ActivityRegiestBinding.bind(view, bindingComponent);
                case R.layout.activity_regiest_next:
                    return com.drarotra.liliao.customer.databinding.ActivityRegiestNextBinding.bind(view, bindingComponent);
                case R.layout.activity_systemmessage:
                    return com.drarotra.liliao.customer.databinding.ActivitySystemmessageBinding.bind(view, bindingComponent);
                case R.layout.activity_update_data:
                    return com.drarotra.liliao.customer.databinding.ActivityUpdateDataBinding.bind(view, bindingComponent);
                case R.layout.activity_web:
                    return com.drarotra.liliao.customer.databinding.ActivityWebBinding.bind(view, bindingComponent);
                case R.layout.fragment_home:
                    return com.drarotra.liliao.customer.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                case R.layout.fragment_me:
                    return com.drarotra.liliao.customer.databinding.FragmentMeBinding.bind(view, bindingComponent);
                case R.layout.fragment_web:
                    return com.drarotra.liliao.customer.databinding.FragmentWebBinding.bind(view, bindingComponent);
                case R.layout.header_main:
                    return com.drarotra.liliao.customer.databinding.HeaderMainBinding.bind(view, bindingComponent);
                // The library's R holds the same id for this layout: all R classes share one id
                // space.
                case R.layout.imagedetail_distinct:
                    return uwant.com.mylibrary.databinding.ImagedetailDistinctBinding.bind(view, bindingComponent);
                case R.layout.pop_activity:
                    return com.drarotra.liliao.customer.databinding.PopActivityBinding.bind(view, bindingComponent);
        }
        // Unknown ids fall through to null, so callers must check the result before use.
        return null;
    }
    /**
     * Array form for layouts with several root views; both views and layoutId are ignored and the
     * answer is null.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout has a <merge> root, so none binds several root views.
        return null;
    }
    /**
     * Inverse of the switch in getDataBinder: the tag is "layout/" plus the layout name plus "_0",
     * the same text ActivityLoginBinding.bind compares against. For example,
     * "layout/activity_login_0" gives R.layout.activity_login.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view without a tag is
        // answered before the switch.
        if (tag == null) {
            return 0;
        }
        // A string switch matches by equals, so the tag must match exactly, including the "_0"
        // suffix; "layout/activity_login" without it gives 0.
        switch(tag) {
            case "layout/activity_fill_0":
                return R.layout.activity_fill;
            case "layout/activity_forget_0":
                return R.layout.activity_forget;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_message_0":
                return R.layout.activity_message;
            case "layout/activity_order_submit_0":
                return R.layout.activity_order_submit;
            case "layout/activity_person_data_0":
                return R.layout.activity_person_data;
            case "layout/activity_regiest_0":
                return R.layout.activity_regiest;
            case "layout/activity_regiest_next_0":
                return R.layout.activity_regiest_next;
            case "layout/activity_systemmessage_0":
                return R.layout.activity_systemmessage;
            case "layout/activity_update_data_0":
                return R.layout.activity_update_data;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_me_0":
                return R.layout.fragment_me;
            case "layout/fragment_web_0":
                return R.layout.fragment_web;
            case "layout/header_main_0":
                return R.layout.header_main;
            case "layout/imagedetail_distinct_0":
                return R.layout.imagedetail_distinct;
            case "layout/pop_activity_0":
                return R.layout.pop_activity;
        }
        // 0 is not a valid resource id, so it marks an unknown tag.
        return 0;
    }
    /**
     * The range check keeps a bad id from throwing ArrayIndexOutOfBoundsException: 2 gives "url",
     * while 3 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Nested holder: the table is built only when convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        // Indexed by the BR ids: _all 0, events 1, url 2.
        static String[] sKeys = new String[]{
            "_all"
            ,"events"
            ,"url"};
    }
}
