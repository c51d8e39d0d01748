package melvotia.doors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;

// The mod's items used in a world as the game calls them: right clicks, ticks, use over time, breaking.
class ItemsTest extends GameTest {
    static final GameType S = GameType.SURVIVAL, C = GameType.CREATIVE;

    ActionResultType use(ServerPlayerEntity p) {
        return p.field_71134_c.processRightClick(Hand.MAIN_HAND);
    }

    boolean lit(int x, int y, int z) {
        return state(new BlockPos(x, y, z)).func_203425_a(BlockInit.INVISIBLE_LIGHT.get());
    }

    void set(int x, int y, int z, boolean bramble) {
        world.func_175656_a(new BlockPos(x, y, z), (bramble ? BlockInit.BRAMBLE.get() : Blocks.field_150350_a).func_176223_P());
    }

    ItemStack many(ServerPlayerEntity p, RegistryObject<Item> item, int n) {
        ItemStack s = new ItemStack(item.get(), n);
        p.func_184611_a(Hand.MAIN_HAND, s);
        return s;
    }

    @Test
    void bandageHealsAHurtPlayerSixAndIsUsedUp() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        many(p, ItemInit.BANDAGE, 3);
        p.func_70606_j(10);
        use(p);
        assertEquals(16, p.func_110143_aJ());
        assertEquals(2, p.func_184614_ca().func_190916_E());
    }

    @Test
    void bandageDoesNothingAtFullHealthAndIsKeptInCreative() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = many(p, ItemInit.BANDAGE, 3);
        assertEquals(ActionResultType.PASS, use(p));
        assertEquals(20, p.func_110143_aJ());
        assertEquals(3, s.func_190916_E());
        assertTrue(world.sounds.isEmpty());
        p.func_71033_a(C);
        p.func_70606_j(4);
        use(p);
        assertEquals(10, p.func_110143_aJ());
        assertEquals(3, p.func_184614_ca().func_190916_E());
    }

    @Test
    void flashlightTurnsOnLightsWhereItPointsWearsAndTurnsOff() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = hold(p, ItemInit.FLASHLIGHT);
        set(0, 65, 10, true);
        use(p);
        assertEquals("doors:flashlight_open", sounds(world).get(0));
        tick(1);
        assertTrue(lit(0, 65, 9), "free block before the wall it points at");
        tick(19);
        assertEquals(1, s.func_77952_i());
        use(p);
        assertEquals("doors:flashlight_close", sounds(world).get(1));
        tick(1);
        assertFalse(lit(0, 65, 9));
        tick(40);
        assertEquals(1, s.func_77952_i(), "no wear while off");
    }

    @Test
    void flashlightLightFollowsTheAimUpToItsReach() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        hold(p, ItemInit.FLASHLIGHT);
        set(0, 65, 25, true);
        set(0, 62, 0, true);
        use(p);
        tick(1);
        assertTrue(lit(0, 65, 20), "a wall past 20 blocks: end of the reach");
        p.field_70125_A = 90;
        tick(1);
        assertTrue(lit(0, 63, 0), "looking down: above the floor");
        assertFalse(lit(0, 65, 20), "old light removed");
        p.field_70125_A = 0;
        p.field_70177_z = 90;
        tick(1);
        assertTrue(lit(-20, 65, 0), "looking west");
        assertFalse(lit(0, 63, 0));
        p.field_71071_by.func_70299_a(40, p.field_71071_by.func_70304_b(0));
        tick(1);
        assertTrue(lit(-20, 65, 0), "held in the off hand, still lit");
    }

    @Test
    void flashlightGoesOffAtMaxDamageLessOneAndWontComeOn() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = hold(p, ItemInit.FLASHLIGHT);
        use(p);
        tick(1);
        assertTrue(lit(0, 65, 20));
        s.func_196085_b(499);
        tick(19);
        assertFalse(lit(0, 65, 20));
        assertEquals("doors:flashlight_close", sounds(world).get(1));
        use(p);
        tick(20);
        assertEquals(2, world.sounds.size(), "no open sound");
        assertFalse(lit(0, 65, 20));
        assertFalse(s.func_196082_o().func_74767_n("IsOn"));
        assertEquals(499, s.func_77952_i());
    }

    @Test
    void batteryInOffHandRechargesADamagedFlashlightOnly() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = hold(p, ItemInit.FLASHLIGHT);
        ItemStack b = new ItemStack(ItemInit.BATTERY.get(), 12);
        p.func_184611_a(Hand.OFF_HAND, b);
        for (int i = 0; i < 10; i++) {
            s.func_196085_b(300);
            use(p);
            int d = s.func_77952_i();
            assertTrue(d >= 150 && d <= 200, "recharged by 100 to 150: " + d);
        }
        assertEquals(2, b.func_190916_E());
        s.func_196085_b(50);
        use(p);
        assertEquals(0, s.func_77952_i());
        assertEquals(1, b.func_190916_E());
        use(p);
        assertEquals(1, b.func_190916_E(), "undamaged flashlight: battery kept");
        assertEquals(0, s.func_77952_i());
    }

    @Test
    void lighterOpensLightsAtFeetWearsAndCloses() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = hold(p, ItemInit.LIGHTER);
        use(p);
        assertEquals("doors:lighter_open", sounds(world).get(0));
        tick(1);
        assertTrue(lit(0, 64, 0));
        tick(19);
        assertEquals(1, s.func_77952_i());
        use(p);
        assertEquals("doors:lighter_close", sounds(world).get(1));
        tick(20);
        assertFalse(lit(0, 64, 0));
        assertEquals(1, s.func_77952_i(), "no wear while closed");
    }

    @Test
    void lighterLightGoesToHeadOrNextToItWhenTakenAndMovesAlong() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        hold(p, ItemInit.LIGHTER);
        set(0, 64, 0, true);
        use(p);
        tick(1);
        assertTrue(lit(0, 65, 0), "feet taken: head");
        set(0, 65, 0, true);
        tick(1);
        assertTrue(lit(0, 65, -1), "both taken: next to the head");
        p.func_70107_b(5.5, 64, 0.5);
        tick(1);
        assertTrue(lit(5, 64, 0));
        assertFalse(lit(0, 65, -1), "old light removed");
    }

    @Test
    void hotelCandleHeldBurnsWithALightByThePlayer() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = hold(p, ItemInit.HOTEL_CANDLE);
        tick(1);
        assertTrue(lit(0, 64, 0));
        tick(19);
        assertEquals(1, s.func_77952_i());
    }

    @Test
    void usedUpLighterAndBurntOutCandleBreakAndTakeTheirLight() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        hold(p, ItemInit.LIGHTER).func_196085_b(249);
        use(p);
        ServerPlayerEntity q = player(10.5, 64, 0.5, 0, S);
        hold(q, ItemInit.HOTEL_CANDLE).func_196085_b(99);
        tick(1);
        assertTrue(lit(0, 64, 0) && lit(10, 64, 0));
        tick(19);
        assertEquals("doors:lighter_close", sounds(world).get(1));
        assertTrue(p.func_184614_ca().func_190926_b());
        assertTrue(q.func_184614_ca().func_190926_b());
        assertFalse(lit(0, 64, 0));
        assertFalse(lit(10, 64, 0));
    }

    // Three players ten blocks apart, holding a lit flashlight, an open lighter and a candle, with their lights on.
    ServerPlayerEntity[] threeLights(ItemStack[] ss) {
        ServerPlayerEntity[] ps = new ServerPlayerEntity[3];
        int i = 0;
        for (RegistryObject<Item> item : Arrays.asList(ItemInit.FLASHLIGHT, ItemInit.LIGHTER, ItemInit.HOTEL_CANDLE)) {
            ps[i] = player(10 * i + 0.5, 64, 0.5, 0, S);
            ss[i] = hold(ps[i], item);
            if (i++ < 2) use(ps[i - 1]); // the candle needs no click
        }
        tick(1);
        assertTrue(lit(0, 65, 20) && lit(10, 64, 0) && lit(20, 64, 0));
        return ps;
    }

    @Test
    void putAwayFlashlightLighterAndCandleLoseTheirLightAndStopWearing() {
        ItemStack[] ss = new ItemStack[3];
        for (ServerPlayerEntity p : threeLights(ss)) p.field_71071_by.field_70461_c = 1;
        tick(40);
        assertFalse(lit(0, 65, 20) || lit(10, 64, 0) || lit(20, 64, 0));
        for (ItemStack s : ss) assertEquals(0, s.func_77952_i());
    }

    @Test
    void flashlightDroppedAtDeathAndTossedLighterAndCandlePutTheirLightOut() {
        ServerPlayerEntity[] ps = threeLights(new ItemStack[3]);
        ps[0].func_70097_a(DamageSource.field_76376_m, 20);
        ps[1].dropSlot(0);
        ps[2].dropSlot(0);
        tick(1);
        assertFalse(lit(0, 65, 20) || lit(10, 64, 0) || lit(20, 64, 0));
    }

    @Test
    void shearsBreakBramblesWithinFourAndWear() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        ItemStack s = hold(p, ItemInit.SHEARS);
        int[][] near = { { 0, 0, 0 }, { 4, 0, 0 }, { -4, 4, -4 }, { 1, -2, 3 } };
        for (int[] o : near) set(o[0], 60 + o[1], o[2], true);
        set(5, 60, 0, true);
        set(0, 55, 0, true);
        p.field_71134_c.tryHarvestBlock(new BlockPos(0, 60, 0));
        for (int[] o : near) assertFalse(state(new BlockPos(o[0], 60 + o[1], o[2])).func_203425_a(BlockInit.BRAMBLE.get()));
        assertTrue(state(new BlockPos(5, 60, 0)).func_203425_a(BlockInit.BRAMBLE.get()));
        assertTrue(state(new BlockPos(0, 55, 0)).func_203425_a(BlockInit.BRAMBLE.get()));
        assertTrue(sounds(world).contains("doors:shears_use"));
        assertTrue(sounds(world).contains("minecraft:entity.sheep.shear"));
        assertEquals(1, s.func_77952_i());
    }

    @Test
    void shearsKeepInCreativeAndActPlainOnOtherBlocks() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, C);
        ItemStack s = hold(p, ItemInit.SHEARS);
        set(0, 60, 0, true);
        set(1, 60, 0, true);
        p.field_71134_c.tryHarvestBlock(new BlockPos(0, 60, 0));
        assertEquals(0, s.func_77952_i(), "creative: no wear");
        assertTrue(state(new BlockPos(1, 60, 0)).func_177230_c() != BlockInit.BRAMBLE.get());
        p.func_71033_a(S);
        world.sounds.clear();
        world.func_175656_a(new BlockPos(0, 60, 0), BlockInit.WOODEN_BOX.get().func_176223_P());
        set(1, 60, 0, true);
        p.field_71134_c.tryHarvestBlock(new BlockPos(0, 60, 0));
        assertTrue(state(new BlockPos(1, 60, 0)).func_203425_a(BlockInit.BRAMBLE.get()));
        assertTrue(world.sounds.isEmpty());
        assertEquals(0, s.func_77952_i());
    }

    @Test
    void vitaminsGiveSpeedTwoAfterDrinkingAndAreUsedUp() {
        ServerPlayerEntity p = player(0.5, 64, 0.5, 0, S);
        many(p, ItemInit.VITAMINS, 3);
        use(p);
        tick(31);
        assertNull(p.func_70660_b(Effects.field_76424_c));
        tick(1);
        EffectInstance e = p.func_70660_b(Effects.field_76424_c);
        assertEquals(200, e.func_76459_b());
        assertEquals(1, e.func_76458_c());
        assertEquals("minecraft:entity.player.burp", sounds(world).get(0));
        assertEquals(2, p.func_184614_ca().func_190916_E());
        p.func_71033_a(C);
        use(p);
        tick(32);
        assertEquals(2, p.func_184614_ca().func_190916_E(), "creative: kept");
    }
}
