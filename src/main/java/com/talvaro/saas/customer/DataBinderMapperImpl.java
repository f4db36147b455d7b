/*
 * Creates view binding objects for this app's layouts in two steps: a layout resource id is mapped
 * to a small internal number, and that number selects the binding class whose expected tag must
 * match the view's tag. Static initializers fill the tables once, so all instances share them. A
 * null result tells the caller that this mapper has no binding for that layout id. getLayoutId
 * works in the other direction, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. The lookup array, the switch and the tag map must
 * all name the same 39 layouts with the same tag strings, or a layout resolves one way but not the
 * other.
 */
package com.talvaro.saas.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.databinding.ActivityAddressBookBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityAddressMapBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityBalanceListBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityBillingRulesBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityChangePhoneNumBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityChangeServiceBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityCustomerServiceBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityDepositAmountBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityDocumentsImageOrderBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityHistoricalOrdersBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityLoginBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityLoginInputCodeBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityMyWalletBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityOrdersSearchListBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityPayBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityPersonalDataBindingImpl;
import com.talvaro.saas.customer.databinding.ActivityRechargeFailedBindingImpl;
import com.talvaro.saas.customer.databinding.ActivitySearchAgentBindingImpl;
import com.talvaro.saas.customer.databinding.ActivitySetNewLoginPasswordBindingImpl;
import com.talvaro.saas.customer.databinding.ActivitySettingBindingImpl;
import com.talvaro.saas.customer.databinding.AddressBookFragmentBindingImpl;
import com.talvaro.saas.customer.databinding.CustomBusinessTypeBindingImpl;
import com.talvaro.saas.customer.databinding.CustomGetItemTimeBindingImpl;
import com.talvaro.saas.customer.databinding.CustomRemarksBindingImpl;
import com.talvaro.saas.customer.databinding.CustomSexBindingImpl;
import com.talvaro.saas.customer.databinding.EmptyAgentLayoutBindingImpl;
import com.talvaro.saas.customer.databinding.FragmentHistoricalOrdersBindingImpl;
import com.talvaro.saas.customer.databinding.FragmentHistoricalOrdersSameCityBindingImpl;
import com.talvaro.saas.customer.databinding.GoodsInfoSelectDialogBindingImpl;
import com.talvaro.saas.customer.databinding.ItemAddressMapBindingImpl;
import com.talvaro.saas.customer.databinding.ItemBalanceListBindingImpl;
import com.talvaro.saas.customer.databinding.ItemExpressOrderOverflowListBindingImpl;
import com.talvaro.saas.customer.databinding.ItemHistoricalOrdersSameCityBindingImpl;
import com.talvaro.saas.customer.databinding.ItemWalletItemBindingImpl;
import com.talvaro.saas.customer.databinding.LayoutEmptyBindingImpl;
import com.talvaro.saas.customer.databinding.OrderTimelineTraceDialogBindingImpl;
import com.talvaro.saas.customer.databinding.ThirdPlatformAutoOrderTimestampDialogBindingImpl;
import com.talvaro.saas.customer.databinding.ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl;
import com.talvaro.saas.customer.databinding.WxPayEntryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings. It keeps no
 * per-instance state, because every table it reads is static.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as an unknown layout. A constant set to 0 would make
   * its layout look the same as an unregistered one.
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 1;

  private static final int LAYOUT_ACTIVITYBALANCELIST = 2;

  private static final int LAYOUT_ACTIVITYBILLINGRULES = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUM = 4;

  private static final int LAYOUT_ACTIVITYCHANGESERVICE = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 6;

  private static final int LAYOUT_ACTIVITYDEPOSITAMOUNT = 7;

  private static final int LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER = 8;

  private static final int LAYOUT_ACTIVITYHISTORICALORDERS = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYLOGININPUTCODE = 11;

  private static final int LAYOUT_ACTIVITYMYWALLET = 12;

  private static final int LAYOUT_ACTIVITYORDERSSEARCHLIST = 13;

  private static final int LAYOUT_ACTIVITYPAY = 14;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 15;

  private static final int LAYOUT_ACTIVITYRECHARGEFAILED = 16;

  private static final int LAYOUT_ACTIVITYSEARCHAGENT = 17;

  private static final int LAYOUT_ACTIVITYSETNEWLOGINPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ADDRESSBOOKFRAGMENT = 20;

  private static final int LAYOUT_CUSTOMBUSINESSTYPE = 21;

  private static final int LAYOUT_CUSTOMGETITEMTIME = 22;

  private static final int LAYOUT_CUSTOMREMARKS = 23;

  private static final int LAYOUT_CUSTOMSEX = 24;

  private static final int LAYOUT_EMPTYAGENTLAYOUT = 25;

  private static final int LAYOUT_FRAGMENTHISTORICALORDERS = 26;

  private static final int LAYOUT_FRAGMENTHISTORICALORDERSSAMECITY = 27;

  private static final int LAYOUT_GOODSINFOSELECTDIALOG = 28;

  private static final int LAYOUT_ITEMADDRESSMAP = 29;

  private static final int LAYOUT_ITEMBALANCELIST = 30;

  private static final int LAYOUT_ITEMEXPRESSORDEROVERFLOWLIST = 31;

  private static final int LAYOUT_ITEMHISTORICALORDERSSAMECITY = 32;

  private static final int LAYOUT_ITEMWALLETITEM = 33;

  private static final int LAYOUT_LAYOUTEMPTY = 34;

  private static final int LAYOUT_ORDERTIMELINETRACEDIALOG = 35;

  private static final int LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPDIALOG = 36;

  private static final int LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPSETTINGDIALOG = 37;

  private static final int LAYOUT_WXPAYENTRY = 38;

  /**
   * The address-map layout gets the last number, 39, even though it comes second in alphabetical
   * order everywhere else. Only uniqueness and a value above 0 matter, because the numbers serve
   * only as switch labels and lookup values, never as indexes or sort keys.
   */
  private static final int LAYOUT_ACTIVITYADDRESSMAP = 39;

  /**
   * Capacity 39 matches the number of layouts registered below. More entries still fit; the array
   * just grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Keys are R.layout resource ids, which are large, arbitrary ints, so a sparse map narrows
    // them to the dense range 1 to 39. Example: R.layout.activity_login is stored with value 10,
    // so a later get of that id returns 10 and selects the LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    // Registered second but given value 39; the order of the puts has no effect, since each put
    // only links one key to one value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_map, LAYOUT_ACTIVITYADDRESSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_list, LAYOUT_ACTIVITYBALANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_rules, LAYOUT_ACTIVITYBILLINGRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_num, LAYOUT_ACTIVITYCHANGEPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_service, LAYOUT_ACTIVITYCHANGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_amount, LAYOUT_ACTIVITYDEPOSITAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_documents_image_order, LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_orders, LAYOUT_ACTIVITYHISTORICALORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_input_code, LAYOUT_ACTIVITYLOGININPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders_search_list, LAYOUT_ACTIVITYORDERSSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_failed, LAYOUT_ACTIVITYRECHARGEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_agent, LAYOUT_ACTIVITYSEARCHAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_login_password, LAYOUT_ACTIVITYSETNEWLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_book_fragment, LAYOUT_ADDRESSBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_business_type, LAYOUT_CUSTOMBUSINESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_get_item_time, LAYOUT_CUSTOMGETITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_remarks, LAYOUT_CUSTOMREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sex, LAYOUT_CUSTOMSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_agent_layout, LAYOUT_EMPTYAGENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_orders, LAYOUT_FRAGMENTHISTORICALORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_orders_same_city, LAYOUT_FRAGMENTHISTORICALORDERSSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_info_select_dialog, LAYOUT_GOODSINFOSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_map, LAYOUT_ITEMADDRESSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_list, LAYOUT_ITEMBALANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_order_overflow_list, LAYOUT_ITEMEXPRESSORDEROVERFLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_historical_orders_same_city, LAYOUT_ITEMHISTORICALORDERSSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_item, LAYOUT_ITEMWALLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_timeline_trace_dialog, LAYOUT_ORDERTIMELINETRACEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_platform_auto_order_timestamp_dialog, LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_platform_auto_order_timestamp_setting_dialog, LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPSETTINGDIALOG);
    // A new layout needs a constant, a put here, a switch case and a tag entry in
    // InnerLayoutIdLookup. If the put here is missing, getDataBinder returns null for that layout
    // and raises no error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wx_pay_entry, LAYOUT_WXPAYENTRY);
  }

  /**
   * Resolves a layout that has a single root view. The resource id is narrowed to an internal
   * number first, and the view's tag is read only for a known layout, so an unknown layoutId
   * returns null without touching the view. For a known layout, a null tag raises RuntimeException
   * and a wrong tag raises IllegalArgumentException. A matching tag yields a new binding built on
   * that view and the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not registered comes back as 0, the SparseIntArray default, and falls through
    // to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup only ever holds values 1 to 39, so this test separates registered layouts from
    // the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. Each case compares it with a string of the
      // form layout/<name>_0, the same strings InnerLayoutIdLookup uses as keys.
      final Object tag = view.getTag();
      // The null check runs before the switch, so every known layout shares it, and a missing tag
      // gets a different error from a mismatched tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each of the 39 internal numbers has its own case, and every
      // case either returns or throws, so a value taken from the lookup never gets past the
      // switch.
      switch(localizedLayoutId) {
        // Every case follows the same two steps. First, equals is called on the string literal, so
        // a tag that is not a String just fails the comparison instead of causing a cast error.
        // Then the binding class for that layout is constructed.
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          // Reached when the view belongs to a known layout but carries another tag, for instance
          // a view from one layout passed with a different layout's id. The message includes the
          // tag actually found so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        // This case is tested second but numbered 39. A switch on an int dispatches by value, so
        // the order of the cases does not change which one runs.
        case  LAYOUT_ACTIVITYADDRESSMAP: {
          if ("layout/activity_address_map_0".equals(tag)) {
            return new ActivityAddressMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCELIST: {
          if ("layout/activity_balance_list_0".equals(tag)) {
            return new ActivityBalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGRULES: {
          if ("layout/activity_billing_rules_0".equals(tag)) {
            return new ActivityBillingRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUM: {
          if ("layout/activity_change_phone_num_0".equals(tag)) {
            return new ActivityChangePhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESERVICE: {
          if ("layout/activity_change_service_0".equals(tag)) {
            return new ActivityChangeServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITAMOUNT: {
          if ("layout/activity_deposit_amount_0".equals(tag)) {
            return new ActivityDepositAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTSIMAGEORDER: {
          if ("layout/activity_documents_image_order_0".equals(tag)) {
            return new ActivityDocumentsImageOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_documents_image_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICALORDERS: {
          if ("layout/activity_historical_orders_0".equals(tag)) {
            return new ActivityHistoricalOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historical_orders is invalid. Received: " + tag);
        }
        // Worked path: getDataBinder(component, view, R.layout.activity_login) looks up 10 and
        // reads the tag. Only the tag "layout/activity_login_0" yields an
        // ActivityLoginBindingImpl; "layout/activity_login_1" would reach the throw below.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININPUTCODE: {
          if ("layout/activity_login_input_code_0".equals(tag)) {
            return new ActivityLoginInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSSEARCHLIST: {
          if ("layout/activity_orders_search_list_0".equals(tag)) {
            return new ActivityOrdersSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDATA: {
          if ("layout/activity_personal_data_0".equals(tag)) {
            return new ActivityPersonalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEFAILED: {
          if ("layout/activity_recharge_failed_0".equals(tag)) {
            return new ActivityRechargeFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHAGENT: {
          if ("layout/activity_search_agent_0".equals(tag)) {
            return new ActivitySearchAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWLOGINPASSWORD: {
          if ("layout/activity_set_new_login_password_0".equals(tag)) {
            return new ActivitySetNewLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSBOOKFRAGMENT: {
          if ("layout/address_book_fragment_0".equals(tag)) {
            return new AddressBookFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_book_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBUSINESSTYPE: {
          if ("layout/custom_business_type_0".equals(tag)) {
            return new CustomBusinessTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_business_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMGETITEMTIME: {
          if ("layout/custom_get_item_time_0".equals(tag)) {
            return new CustomGetItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_get_item_time is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREMARKS: {
          if ("layout/custom_remarks_0".equals(tag)) {
            return new CustomRemarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_remarks is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSEX: {
          if ("layout/custom_sex_0".equals(tag)) {
            return new CustomSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYAGENTLAYOUT: {
          if ("layout/empty_agent_layout_0".equals(tag)) {
            return new EmptyAgentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_agent_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALORDERS: {
          if ("layout/fragment_historical_orders_0".equals(tag)) {
            return new FragmentHistoricalOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALORDERSSAMECITY: {
          if ("layout/fragment_historical_orders_same_city_0".equals(tag)) {
            return new FragmentHistoricalOrdersSameCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_orders_same_city is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINFOSELECTDIALOG: {
          if ("layout/goods_info_select_dialog_0".equals(tag)) {
            return new GoodsInfoSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_info_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSMAP: {
          if ("layout/item_address_map_0".equals(tag)) {
            return new ItemAddressMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCELIST: {
          if ("layout/item_balance_list_0".equals(tag)) {
            return new ItemBalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSORDEROVERFLOWLIST: {
          if ("layout/item_express_order_overflow_list_0".equals(tag)) {
            return new ItemExpressOrderOverflowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_order_overflow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORICALORDERSSAMECITY: {
          if ("layout/item_historical_orders_same_city_0".equals(tag)) {
            return new ItemHistoricalOrdersSameCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_historical_orders_same_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETITEM: {
          if ("layout/item_wallet_item_0".equals(tag)) {
            return new ItemWalletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTIMELINETRACEDIALOG: {
          if ("layout/order_timeline_trace_dialog_0".equals(tag)) {
            return new OrderTimelineTraceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_timeline_trace_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPDIALOG: {
          if ("layout/third_platform_auto_order_timestamp_dialog_0".equals(tag)) {
            return new ThirdPlatformAutoOrderTimestampDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_platform_auto_order_timestamp_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDPLATFORMAUTOORDERTIMESTAMPSETTINGDIALOG: {
          if ("layout/third_platform_auto_order_timestamp_setting_dialog_0".equals(tag)) {
            return new ThirdPlatformAutoOrderTimestampSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_platform_auto_order_timestamp_setting_dialog is invalid. Received: " + tag);
        }
        // The last case. A new layout adds a case of the same shape, with a tag literal equal to
        // the key put into InnerLayoutIdLookup for it.
        case  LAYOUT_WXPAYENTRY: {
          if ("layout/wx_pay_entry_0".equals(tag)) {
            return new WxPayEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wx_pay_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, since every case above returns or
    // throws.
    return null;
  }

  /**
   * Handles layouts given as an array of root views. A null or empty array returns null at once.
   * For a known layout, only the first view's tag is checked, and a missing tag throws. In every
   * path that does not throw, the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read, so an empty array never reaches the index and
    // cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read; the tags on the other views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the mappers this one relies on for layouts outside its own list. Here there is a
   * single mapper from androidx.databinding.library.baseAdapters, which is why the list has
   * capacity 1. Each call builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The reverse of the lookup that getDataBinder uses: it maps a tag such as "layout/custom_sex_0"
   * back to R.layout.custom_sex. A null tag and an unknown tag both return 0. A miss is never
   * confused with a stored value, because every stored value is a boxed R.layout id and none is
   * null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not in the table, so the Integer is unboxed only
    // after the null check below; unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding id, or null when the id is not in InnerBrLookup. As
   * the table is filled, only id 0 has a name, "_all".
   */
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry. The field is package-private, so only code in this
     * package reads the table directly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so any other id passed to convertBrIdToString comes back as null.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor prevents instantiation from outside, so the class serves only as a
     * holder for its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId. As a nested class, its static block runs
   * on first access to sKeys rather than when the outer class loads, so this map is built only if
   * getLayoutId is called.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 39 up to 64 buckets. That gives a resize threshold of
     * 64 × 0.75 = 48, so all 39 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Keys are the exact tag strings that the getDataBinder switch compares against, and values
      // are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. A tag can therefore be
      // carried to an id here and from that id to its binding class there. A key spelled
      // differently in the two places would let getLayoutId succeed while getDataBinder throws
      // IllegalArgumentException for the same view.
      sKeys.put("layout/activity_address_book_0", com.talvaro.saas.customer.R.layout.activity_address_book);
      sKeys.put("layout/activity_address_map_0", com.talvaro.saas.customer.R.layout.activity_address_map);
      sKeys.put("layout/activity_balance_list_0", com.talvaro.saas.customer.R.layout.activity_balance_list);
      sKeys.put("layout/activity_billing_rules_0", com.talvaro.saas.customer.R.layout.activity_billing_rules);
      sKeys.put("layout/activity_change_phone_num_0", com.talvaro.saas.customer.R.layout.activity_change_phone_num);
      sKeys.put("layout/activity_change_service_0", com.talvaro.saas.customer.R.layout.activity_change_service);
      sKeys.put("layout/activity_customer_service_0", com.talvaro.saas.customer.R.layout.activity_customer_service);
      sKeys.put("layout/activity_deposit_amount_0", com.talvaro.saas.customer.R.layout.activity_deposit_amount);
      sKeys.put("layout/activity_documents_image_order_0", com.talvaro.saas.customer.R.layout.activity_documents_image_order);
      sKeys.put("layout/activity_historical_orders_0", com.talvaro.saas.customer.R.layout.activity_historical_orders);
      sKeys.put("layout/activity_login_0", com.talvaro.saas.customer.R.layout.activity_login);
      sKeys.put("layout/activity_login_input_code_0", com.talvaro.saas.customer.R.layout.activity_login_input_code);
      sKeys.put("layout/activity_my_wallet_0", com.talvaro.saas.customer.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_orders_search_list_0", com.talvaro.saas.customer.R.layout.activity_orders_search_list);
      sKeys.put("layout/activity_pay_0", com.talvaro.saas.customer.R.layout.activity_pay);
      sKeys.put("layout/activity_personal_data_0", com.talvaro.saas.customer.R.layout.activity_personal_data);
      sKeys.put("layout/activity_recharge_failed_0", com.talvaro.saas.customer.R.layout.activity_recharge_failed);
      sKeys.put("layout/activity_search_agent_0", com.talvaro.saas.customer.R.layout.activity_search_agent);
      sKeys.put("layout/activity_set_new_login_password_0", com.talvaro.saas.customer.R.layout.activity_set_new_login_password);
      sKeys.put("layout/activity_setting_0", com.talvaro.saas.customer.R.layout.activity_setting);
      sKeys.put("layout/address_book_fragment_0", com.talvaro.saas.customer.R.layout.address_book_fragment);
      sKeys.put("layout/custom_business_type_0", com.talvaro.saas.customer.R.layout.custom_business_type);
      sKeys.put("layout/custom_get_item_time_0", com.talvaro.saas.customer.R.layout.custom_get_item_time);
      sKeys.put("layout/custom_remarks_0", com.talvaro.saas.customer.R.layout.custom_remarks);
      sKeys.put("layout/custom_sex_0", com.talvaro.saas.customer.R.layout.custom_sex);
      sKeys.put("layout/empty_agent_layout_0", com.talvaro.saas.customer.R.layout.empty_agent_layout);
      sKeys.put("layout/fragment_historical_orders_0", com.talvaro.saas.customer.R.layout.fragment_historical_orders);
      sKeys.put("layout/fragment_historical_orders_same_city_0", com.talvaro.saas.customer.R.layout.fragment_historical_orders_same_city);
      sKeys.put("layout/goods_info_select_dialog_0", com.talvaro.saas.customer.R.layout.goods_info_select_dialog);
      sKeys.put("layout/item_address_map_0", com.talvaro.saas.customer.R.layout.item_address_map);
      sKeys.put("layout/item_balance_list_0", com.talvaro.saas.customer.R.layout.item_balance_list);
      sKeys.put("layout/item_express_order_overflow_list_0", com.talvaro.saas.customer.R.layout.item_express_order_overflow_list);
      sKeys.put("layout/item_historical_orders_same_city_0", com.talvaro.saas.customer.R.layout.item_historical_orders_same_city);
      sKeys.put("layout/item_wallet_item_0", com.talvaro.saas.customer.R.layout.item_wallet_item);
      sKeys.put("layout/layout_empty_0", com.talvaro.saas.customer.R.layout.layout_empty);
      sKeys.put("layout/order_timeline_trace_dialog_0", com.talvaro.saas.customer.R.layout.order_timeline_trace_dialog);
      sKeys.put("layout/third_platform_auto_order_timestamp_dialog_0", com.talvaro.saas.customer.R.layout.third_platform_auto_order_timestamp_dialog);
      sKeys.put("layout/third_platform_auto_order_timestamp_setting_dialog_0", com.talvaro.saas.customer.R.layout.third_platform_auto_order_timestamp_setting_dialog);
      // The last of 39 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A put with a
      // repeated tag key would replace the earlier value rather than add a second entry.
      sKeys.put("layout/wx_pay_entry_0", com.talvaro.saas.customer.R.layout.wx_pay_entry);
    }

    /**
     * Private for the same reason as in InnerBrLookup: only the static map is used, never an
     * instance.
     */
    private InnerLayoutIdLookup() {}
  }
}
