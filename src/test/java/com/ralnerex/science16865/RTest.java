/*
 * Reads every public int field of each class nested in R by reflection and checks how each value
 * is packed and that none repeat.
 */
package com.ralnerex.science16865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndTypeBytesAndNeverRepeat() throws Exception {
        Map<Class<?>, Integer> typeByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For 0x7f020001, shifting by 16 then masking gives type byte 0x02.
                int idTypeByte = id >> 16 & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field seen fixes the class's type byte; later fields must match it.
                assertEquals(name, (int) typeByte.computeIfAbsent(type, t -> idTypeByte), idTypeByte);
                assertTrue(name, ids.add(id));
            }
        }
        // Equal sizes mean no two classes share a type byte.
        assertEquals(typeByte.size(), new HashSet<>(typeByte.values()).size());
    }
}
