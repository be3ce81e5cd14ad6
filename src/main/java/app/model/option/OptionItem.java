/*
 * One choice for a single- or multi-select list, pairing an integer id with a display name.
 */
package app.model.option;

/**
 *
 * 单选和多选列表的单个选项数据实体类
 */
public class OptionItem {

    public String name;

    public int id;

    public OptionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
