/*
 * Checks the generated resource constants in R by reflection. Each styleable index must pick its
 * matching attribute from the array. Every id in the other nested classes must have 0x7f as its
 * top byte, share one type byte with the rest of its class, use a type byte no other class uses,
 * and appear only once.
 */
package com.quavetra.smartbracelet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Skipped because its fields are an int array and small indexes, not ids, so getInt
            // would throw on the array.
            if (type == R.styleable.class) {
                continue;
            }
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // The unsigned shift keeps the top byte positive: 0x7f010003 >>> 24 gives 0x7f.
                assertEquals(0x7f, id >>> 24, name);
                // Bits 16 to 23 hold the type byte, so 0x7f010003 gives 0x01.
                typeBytes.add((id >> 16) & 0xff);
                String same = idOwners.put(id, name);
                assertNull(same, name + " has the id of " + same);
            }
            // A class with no fields also fails here, which keeps the iterator call below from
            // running on an empty set.
            assertEquals(1, typeBytes.size(), type.getSimpleName() + " type bytes " + typeBytes);
            String other = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
            assertNull(other, type.getSimpleName() + " shares its type byte with " + other);
        }
        // Ten nested classes besides styleable are expected.
        assertEquals(10, typeOwners.size());
    }
}
