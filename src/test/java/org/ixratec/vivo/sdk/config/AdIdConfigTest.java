/*
 * Tests AdIdConfig's id lists and their round getters. Ids are compared as sets of values, so the
 * setters need not keep order, but a round getter must repeat the same order on every lap.
 */
package org.ixratec.vivo.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AdIdConfigTest {

    /**
     * Collects the ids' value strings into a set, so order and duplicates are ignored.
     */
    private static Set<String> values(List<AdId> ids) {
        Set<String> set = new HashSet<>();
        for (AdId id : ids) {
            set.add(id.value);
        }
        return set;
    }

    @Test
    public void settersKeepEveryIdAndRoundGettersGoRoundThemAll() {
        AdIdConfig config = AdIdConfig.getInstance();
        config.setBannerId(new String[]{"b1", "b2", "b3"});
        assertEquals(new HashSet<>(Arrays.asList("b1", "b2", "b3")), values(config.getBannerId()));

        List<AdId> round = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            round.add(config.getBannerIdRound());
        }
        // Six calls over three ids: the first three cover every id once, and the next three repeat
        // them in the same order.
        assertEquals(values(config.getBannerId()), values(round.subList(0, 3)));
        assertEquals(round.subList(0, 3), round.subList(3, 6));

        // Ids set from the online list go through the same round getter, and two calls give both
        // values.
        config.setOnlineRewardId(new ArrayList<>(Arrays.asList(new AdId("r1"), new AdId("r2"))));
        assertEquals(new HashSet<>(Arrays.asList("r1", "r2")),
                values(Arrays.asList(config.getRewardIdRound(), config.getRewardIdRound())));
    }

    @Test
    public void emptyOrMissingIdsGiveNullAndKeepTheOldIds() {
        AdIdConfig config = AdIdConfig.getInstance();
        assertNull(config.getIconIdRound());
        // Neither an empty array nor null gives an icon id to hand out.
        config.setIconId(new String[0]);
        config.setIconId(null);
        assertNull(config.getIconIdRound());

        config.setNativeTmpIds(new String[]{"t1"});
        // An empty array keeps the earlier "t1" instead of clearing it.
        config.setNativeTmpIds(new String[0]);
        assertEquals("t1", config.getNativeTmpIdRound().value);
    }
}
