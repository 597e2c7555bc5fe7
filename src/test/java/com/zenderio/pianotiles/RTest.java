/*
 * Checks through reflection that the resource id constants use the packed id layout, and that the
 * AdsAttrs styleable indexes point back at the matching attr ids.
 */
package com.zenderio.pianotiles;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageAndOneTypeBytePerClass() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> classTypes = new HashSet<>();
            for (Field f : c.getFields()) {
                // Each id should hold package byte 0x7f in bits 24 to 31 and a type byte in bits
                // 16 to 23, so 0x7f030001 gives type 0x03.
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertTrue(f.getName(), ids.add(id));
                // Shift binds tighter than &, so this reads (id >> 16) & 0xff.
                classTypes.add(id >> 16 & 0xff);
            }
            assertEquals(c.getName(), 1, classTypes.size());
            // classTypes holds exactly one byte here, so addAll returns false only when an earlier
            // class already used that type byte.
            assertTrue(c.getName(), types.addAll(classTypes));
        }
    }

    @Test
    public void adsAttrsIndexesPickTheirAttrs() {
        int[] attrs = R.styleable.AdsAttrs;
        assertEquals(3, attrs.length);
        // Each index constant must pick out its own attr id from the array.
        assertEquals(R.attr.adSize, attrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, attrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, attrs[R.styleable.AdsAttrs_adUnitId]);
    }
}
