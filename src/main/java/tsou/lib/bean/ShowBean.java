package tsou.lib.bean;

/** An exhibition; its list is shown as company cells. */
public class ShowBean extends ImageListBean {
}
