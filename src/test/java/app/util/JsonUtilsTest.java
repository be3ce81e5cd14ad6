/*
 * Checks JsonUtils conversions: a Map or its JSON text into a VipItemVo, a JSON array into a list,
 * a list of already-typed items into a new typed list, and that bad input yields null or an empty
 * list rather than an exception.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miriria.base_self_innovate.model.vo.VipItemVo;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtilsTest {

    @Test
    public void objectIsParsedFromAMapAndFromItsText() {
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", 3);
        data.put("monthTip", "终身");
        // rmb is given as the text "68.00". BigDecimal.equals also compares scale, so the parsed
        // value must keep both decimal places.
        data.put("rmb", "68.00");

        VipItemVo fromMap = JsonUtils.fromObject(data, VipItemVo.class);
        VipItemVo fromText = JsonUtils.fromObject(JsonUtils.toJson(data), VipItemVo.class);

        assertEquals(3, fromMap.getItemId());
        assertEquals("终身", fromMap.getMonthTip());
        assertEquals(new BigDecimal("68.00"), fromText.getRmb());
    }

    @Test
    public void listIsParsedFromJson() {
        List<VipItemVo> items = JsonUtils.listFromJson("[{\"itemId\":1},{\"itemId\":2}]", VipItemVo.class);
        assertEquals(2, items.size());
        assertEquals(2, items.get(1).getItemId());

        // Passing items that are already typed still works and keeps their order.
        List<VipItemVo> fromObjects = JsonUtils.listFromJsonObject(items, VipItemVo.class);
        assertEquals(1, fromObjects.get(0).getItemId());
    }

    @Test
    public void badInputGivesNullOrAnEmptyList() {
        assertNull(JsonUtils.fromObject("{not json", VipItemVo.class));
        // A single object is not an array, so it gives an empty list rather than a list of one
        // item.
        assertTrue(JsonUtils.listFromJson("{\"itemId\":1}", VipItemVo.class).isEmpty());
        assertTrue(JsonUtils.listFromJson("[oops", VipItemVo.class).isEmpty());
    }
}
