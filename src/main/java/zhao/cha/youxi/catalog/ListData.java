/*
 * Supplies fixed word pools: each of eight static getters builds a new ArrayList of Chinese
 * entries for one category, and getRandomSelection joins all eight, shuffles them and returns 20.
 * Nothing is shared between calls, since every list is rebuilt from literals, so callers may
 * change what they receive and the call order doesn't matter.
 */
package zhao.cha.youxi.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

//电影 动漫 歌曲 活动 明星 运动员 美食 高校
public class ListData {
    /**
     * 20 entries in fixed order; the first one also appears in getSongs.
     */
    public static List<String> getFilms() {
        List<String> list = new ArrayList<>();
        list.add("禁闭岛");
        list.add("灵异第六感");
        list.add("七宗罪");
        list.add("看不见的客人");
        list.add("美国往事");
        list.add("戏梦巴黎");
        list.add("穿条纹睡衣的男孩");
        list.add("本杰明巴顿奇事");
        list.add("情迷维纳斯");
        list.add("苦月亮");
        list.add("布达佩斯大饭店");
        list.add("香水");
        list.add("闻香识女人");
        list.add("末代皇帝");
        list.add("千与千寻");
        list.add("初恋这件小事");
        list.add("遗愿清单");
        list.add("当幸福来敲门");
        list.add("国王的演讲");
        list.add("放牛班的春天");
        return list;
    }

    /**
     * 12 entries; like the other getters, it allocates a new list on each call.
     */
    public static List<String> getAnimeTitles() {
        List<String> list = new ArrayList<>();
        list.add("樱花庄的宠物女孩");
        list.add("angei beats");
        list.add("某科学的超电磁炮");
        list.add("进击的巨人");
        list.add("空白人生");
        list.add("斩赤红之瞳");
        list.add("邻座的怪同学");
        list.add("好想告诉你");
        list.add("彩云国物语");
        list.add("回转企鹅罐");
        list.add("会长大人是女仆");
        list.add("龙与虎");
        return list;
    }

    /**
     * 24 entries, the largest pool.
     */
    public static List<String> getSongs() {
        List<String> list = new ArrayList<>();
        // Same string as the first film, so the pool built by getRandomSelection contains it
        // twice.
        list.add("禁闭岛");
        list.add("小雨");
        list.add("我只在乎你");
        list.add("你的柔情我永远不懂");
        list.add("风中有朵雨做的云");
        list.add("矜持");
        list.add("恋曲");
        list.add("听海");
        list.add("用心良苦");
        list.add("一场游戏一场梦");
        list.add("特别的爱给特别的你");
        list.add("水手");
        list.add("像我这样的人");
        list.add("漫步人生路");
        list.add("最熟悉的陌生人");
        list.add("阳光总在风雨后");
        list.add("心雨");
        list.add("杨钰莹");
        list.add("爱拼才会赢");
        list.add("涛声依旧");
        list.add("小城故事");
        list.add("我是不是该安静的走开");
        list.add("被遗忘的时光");
        list.add("冬天里的一把火");
        return list;
    }

    /**
     * 13 entries.
     */
    public static List<String> getActions() {
        List<String> list = new ArrayList<>();
        list.add("抱抱");
        list.add("亲亲");
        list.add("举高高");
        list.add("玩游戏");
        list.add("猜拳");
        list.add("讲故事");
        list.add("做手工");
        list.add("放风筝");
        list.add("画画");
        list.add("赛跑");
        list.add("唱歌");
        list.add("数数");
        list.add("玩蹦床");
        return list;
    }

    /**
     * 8 entries, the smallest pool.
     */
    public static List<String> getCelebrities() {
        List<String> list = new ArrayList<>();
        list.add("刘德华");
        list.add("黎明");
        list.add("伍佰");
        list.add("梁静茹");
        list.add("张正恩");
        list.add("成龙");
        list.add("郭德纲");
        list.add("张杰");
        return list;
    }
    /**
     * 14 entries.
     */
    public static List<String> getSportsStars() {
        List<String> list = new ArrayList<>();
        list.add("刘翔");
        list.add("李娜");
        list.add("科比");
        list.add("詹姆斯");
        list.add("诺维斯基等太多");
        list.add("梅西");
        list.add("C罗");
        list.add("卡卡");
        list.add("费德勒");
        list.add("罗伯斯");
        list.add("王楠");
        list.add("张怡宁");
        list.add("王励勤");
        list.add("郭晶晶");
        return list;
    }


    /**
     * 20 entries.
     */
    public static List<String> getDishes() {
        List<String> list = new ArrayList<>();
        list.add("鱼香肉丝");
        list.add("烧茄子");
        list.add("红烧肉");
        list.add("西湖醋鱼");
        list.add("板栗子鸡");
        list.add("水煮鱼");
        list.add("红烧狮子头");
        list.add("四喜丸子");
        list.add("北京烤鸭");
        list.add("酱汁腊肉");
        list.add("松仁小肚");
        list.add("涮羊肉");
        list.add("烧二冬");
        list.add("佛跳墙");
        list.add("葱烧海参");
        list.add("文昌鸡");
        list.add("东坡肘子");
        list.add("溜三样");
        list.add("地三鲜");
        list.add("铁板牛肉");
        return list;
    }
    /**
     * 19 entries.
     */
    public static List<String> getUniversities() {
        List<String> list = new ArrayList<>();
        list.add("厦门大学");
        list.add("四川大学");
        list.add("武汉大学");
        list.add("北京大学");
        list.add("清华大学");
        list.add("中南大学");
        list.add("南京大学");
        list.add("中山大学");
        list.add("西南大学");
        list.add("电子科技大学");
        list.add("浙江大学");
        list.add("湖南大学");
        list.add("山东大学");
        list.add("重庆大学");
        list.add("天津大学");
        list.add("同济大学");
        list.add("华中科技大学");
        list.add("青岛大学");
        list.add("北京邮电大学");
        return list;
    }

    /**
     * The pool holds 8 + 14 + 12 + 20 + 20 + 24 + 13 + 19 = 130 strings. Shuffling and then taking
     * indices 0 to 19 gives 20 picks without replacement, though the duplicated title can still
     * come out twice. If the categories ever total fewer than 20, subList throws
     * IndexOutOfBoundsException.
     */
    public static List<String> getRandomSelection(){
        // A fresh, unseeded Random on each call, so each call shuffles independently of the last.
        Random rand = new Random();
        List<String> list=new ArrayList<>();
        list.addAll(getCelebrities());
        list.addAll(getSportsStars());
        list.addAll(getAnimeTitles());
        list.addAll(getDishes());
        list.addAll(getFilms());
        list.addAll(getSongs());
        list.addAll(getActions());
        list.addAll(getUniversities());
        Collections.shuffle(list,rand);
        // subList returns a view backed by the full 130-element list, not a copy, so adding or
        // removing through it changes that backing list too.
        return list.subList(0,20);
    }
}
