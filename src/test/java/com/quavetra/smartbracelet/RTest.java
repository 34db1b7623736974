package com.quavetra.smartbracelet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RTest {

    @Test
    void styleableIndexesPickTheirOwnAttrs() {
        int[] view = R.styleable.year_month_tab_view;
        assertEquals(4, view.length);
        assertEquals(R.attr.type, view[R.styleable.year_month_tab_view_type]);
        assertEquals(R.attr.add_label, view[R.styleable.year_month_tab_view_add_label]);
        assertEquals(R.attr.reduce_label, view[R.styleable.year_month_tab_view_reduce_label]);
        assertEquals(R.attr.third_label, view[R.styleable.year_month_tab_view_third_label]);
    }

    @Test
    void idsCarryPackageAndOneTypeBytePerClassAndAreUnique() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        int classes = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            classes++;
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(0x7f, id >>> 24, name);
                int thisType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = thisType;
                    String other = typeOwners.put(typeByte, type.getSimpleName());
                    assertNull(other, name + " shares its type byte with " + other);
                }
                assertEquals(typeByte.intValue(), thisType, name);
                String same = idOwners.put(id, name);
                assertNull(same, name + " has the id of " + same);
            }
            assertNotNull(typeByte, type.getSimpleName() + " holds no id");
        }
        assertEquals(10, classes);
    }
}
