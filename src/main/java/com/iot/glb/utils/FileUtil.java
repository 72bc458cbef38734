package com.iot.glb.utils;

import android.content.Context;

import com.iot.glb.bean.DefaultDate;
import com.iot.glb.bean.InterestList;
import com.iot.glb.bean.Menu;
import com.iot.glb.bean.Money;
import com.iot.glb.bean.Product;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Helpers of the loan screens: ID-card age and sex, interest and repayment sums, the labels of
 * the amount/term choosers, term and rate summaries of a product, and the default home menus.
 * <p>
 * Rates are percentages (0.8 means 0.8 %); a daily-rate term counts 30 days per month.
 */
public class FileUtil {

    /** Money label unit argument: amounts in 万 (ten thousand yuan). */
    private static final int UNIT_WAN = 1;

    /**
     * Age in whole years today of the holder of an 18-character ID card number (birth date
     * yyyyMMdd at characters 7-14), or -1 when the number has no valid birth date.
     */
    public static int getAge(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return -1;
        }
        int year, month, day;
        try {
            year = Integer.parseInt(idCard.substring(6, 10));
            month = Integer.parseInt(idCard.substring(10, 12));
            day = Integer.parseInt(idCard.substring(12, 14));
        } catch (NumberFormatException e) {
            return -1;
        }
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        int todayMonth = today.get(Calendar.MONTH) + 1;
        if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    /**
     * True when the ID card holder is 18 to 65 years old, both included.
     */
    public static boolean isAgeInRange(String idCard) {
        int age = getAge(idCard);
        return age >= 18 && age <= 65;
    }

    /**
     * "男" or "女" from the 17th character of an 18-character ID card number (odd is male), ""
     * when the number is not one.
     */
    public static String getSex(String idCard) {
        if (idCard == null || idCard.length() != 18 || !Character.isDigit(idCard.charAt(16))) {
            return "";
        }
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * Keeps the applicant's age and sex in the SharedPreferences file "user_info" (keys "age" and
     * "sex"), the file of UserInfoPref, so a logout clears them too.
     */
    public static void saveUserInfo(Context context, int age, String sex) {
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putInt("age", age)
                .putString("sex", sex)
                .commit();
    }

    /**
     * Interest on money over months at a daily rate (percent per day), 30 days a month; e.g.
     * 10000 over 1 month at 0.05 gives 150.
     */
    public static double calculateDayInterest(double money, int months, double dayRate) {
        return money * dayRate / 100 * months * 30;
    }

    /**
     * Interest on money over months at a monthly rate (percent per month); e.g. 10000 over 12
     * months at 0.8 gives 960.
     */
    public static double calculateMonthInterest(double money, int months, double monthRate) {
        return money * monthRate / 100 * months;
    }

    /**
     * Equal monthly repayment of principal plus interest over months; e.g. 20000 and 1920 over 12
     * months give 1826.67.
     */
    public static double calculateMonthlyRepayment(double principal, double interest, int months) {
        return (principal + interest) / months;
    }

    /**
     * The entries of interests in order, without nulls and without repeating a term
     * (creditdate); an empty list for null.
     */
    public static ArrayList<InterestList> filterInterestList(ArrayList<InterestList> interests) {
        ArrayList<InterestList> filtered = new ArrayList<InterestList>();
        if (interests == null) {
            return filtered;
        }
        Set<String> terms = new HashSet<String>();
        for (InterestList interest : interests) {
            if (interest != null && terms.add(interest.getCreditdate())) {
                filtered.add(interest);
            }
        }
        return filtered;
    }

    /**
     * The rates of product: filterInterestList(interests) keeping only entries whose type is the
     * product's interest type (all of them when the product gives none).
     */
    public static ArrayList<InterestList> getInterestSummary(ArrayList<InterestList> interests, Product product) {
        ArrayList<InterestList> filtered = filterInterestList(interests);
        String type = product == null ? null : product.getInteresttype();
        if (type == null || type.length() == 0) {
            return filtered;
        }
        ArrayList<InterestList> summary = new ArrayList<InterestList>();
        for (InterestList interest : filtered) {
            if (type.equals(interest.getType())) {
                summary.add(interest);
            }
        }
        return summary;
    }

    /**
     * The same as getInterestSummary.
     */
    public static ArrayList<InterestList> filterInterests(ArrayList<InterestList> interests, Product product) {
        return getInterestSummary(interests, product);
    }

    /**
     * The range of the terms in interests, e.g. "3-12个月", or "7天" when there is one term; the
     * unit is 天 when the product's rate type is "2" (daily), else 个月. Terms that are not whole
     * numbers are skipped; "" when none is left.
     */
    public static String getCreditDateRange(ArrayList<InterestList> interests, Product product) {
        String unit = product != null && "2".equals(product.getRatetype()) ? "天" : "个月";
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        if (interests != null) {
            for (InterestList interest : interests) {
                if (interest == null) {
                    continue;
                }
                try {
                    int term = Integer.parseInt(interest.getCreditdate());
                    min = Math.min(min, term);
                    max = Math.max(max, term);
                } catch (NumberFormatException e) {
                    // not a term in whole units
                }
            }
        }
        if (min > max) {
            return "";
        }
        return min == max ? min + unit : min + "-" + max + unit;
    }

    /**
     * The same as getCreditDateRange.
     */
    public static String getTermRangeText(ArrayList<InterestList> interests, Product product) {
        return getCreditDateRange(interests, product);
    }

    /**
     * Position of value in options, -1 when it is absent or null.
     */
    public static int indexOf(String[] options, String value) {
        if (options == null || value == null) {
            return -1;
        }
        for (int i = 0; i < options.length; i++) {
            if (value.equals(options[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Chooser labels for the amounts, one per entry in the same order: the amount followed by
     * "万" when unit is 1 and by "元" otherwise (2), e.g. "3000元". An empty list for null.
     */
    public static ArrayList<Money> toMoneyLabels(ArrayList<Money> moneys, int unit) {
        ArrayList<Money> labels = new ArrayList<Money>();
        if (moneys == null) {
            return labels;
        }
        String suffix = unit == UNIT_WAN ? "万" : "元";
        for (Money money : moneys) {
            Money label = new Money();
            label.setMoney(money.getMoney() + suffix);
            labels.add(label);
        }
        return labels;
    }

    /**
     * The same as toMoneyLabels.
     */
    public static ArrayList<Money> formatMoneyList(ArrayList<Money> moneys, int unit) {
        return toMoneyLabels(moneys, unit);
    }

    /**
     * Chooser labels for the terms, one per entry in the same order: the term followed by "个月",
     * e.g. "12个月". An empty list for null.
     */
    public static ArrayList<DefaultDate> toDateLabels(ArrayList<DefaultDate> dates) {
        ArrayList<DefaultDate> labels = new ArrayList<DefaultDate>();
        if (dates == null) {
            return labels;
        }
        for (DefaultDate date : dates) {
            DefaultDate label = new DefaultDate();
            label.setCreditdate(date.getCreditdate() + "个月");
            labels.add(label);
        }
        return labels;
    }

    /**
     * The same as toDateLabels.
     */
    public static ArrayList<DefaultDate> formatDateList(ArrayList<DefaultDate> dates) {
        return toDateLabels(dates);
    }

    /**
     * The home function menus used when the server's "dynamic" settings give none.
     */
    public static ArrayList<Menu> getDefaultMenus() {
        ArrayList<Menu> menus = new ArrayList<Menu>();
        menus.add(menu("极速贷", "快速审批放款", "jsdk"));
        menus.add(menu("为我推荐", "智能匹配产品", "dktj"));
        menus.add(menu("贷款搜索", "按条件找贷款", "dkss"));
        menus.add(menu("极速信用贷", "小额快速到账", "xejsd"));
        menus.add(menu("信用卡贷款", "凭信用卡借款", "xykdk"));
        menus.add(menu("信用卡申请", "热门银行办卡", "xyksq"));
        return menus;
    }

    private static Menu menu(String name, String subname, String tag) {
        Menu menu = new Menu();
        menu.setName(name);
        menu.setSubname(subname);
        menu.setTag(tag);
        return menu;
    }
}
