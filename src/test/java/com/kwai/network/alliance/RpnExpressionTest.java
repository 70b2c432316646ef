/*
 * Checks RPN evaluation. Each test lists tokens in postfix order, wraps them in an RpnExpression
 * and checks the value that evaluate returns or the exception it throws. Operands are pushed
 * first, and each BuiltinFunction or the ternary token takes the values before it, so token order
 * decides the meaning. The helpers give every case a fresh EvalContext and a null second argument,
 * except where a test supplies variables or a context value. The expected values pin down the type
 * rules: ints stay ints, a long operand yields a double, and string and NaN tests answer int 1 or
 * 0.
 */
package com.kwai.network.alliance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RpnExpressionTest {
    /**
     * Shorthand so each operator is fetched from the companion's getters.
     */
    private static final BuiltinFunction.Companion F = BuiltinFunction.Companion;

    private static RpnExpression expression(Object... tokens) {
        // The copy gives RpnExpression a resizable list rather than the fixed-size Arrays.asList
        // view. The second argument is the printable token list, such as [3, 4, max].
        return new RpnExpression(new ArrayList<>(Arrays.asList(tokens)), Arrays.toString(tokens));
    }

    private static Object eval(Object... tokens) {
        // Every call gets a new EvalContext with nothing set, so no assertion sees state left by
        // another.
        return expression(tokens).evaluate(new EvalContext(), null);
    }

    @Test
    public void mathKeepsIntsAndRoundsHalvesToEven() {
        // Two ints give an int (4), an int beside a long gives the double 3.0, and a null beside 7
        // is passed over by min. Round takes halves to the even neighbour (2.5 to 2, 3.5 to 4,
        // -2.5 to -2), while 3.0E10, beyond int range, comes back as a double.
        assertEquals(4, eval(3, 4, F.getMaxOp()));
        assertEquals(3.0, eval(3, 2L, F.getMaxOp()));
        assertEquals(7, eval(null, 7, F.getMinOp()));
        assertEquals(2.5, eval(2.5, 4, F.getMinOp()));
        assertEquals(2, eval(2.5, F.getRoundOp()));
        assertEquals(4, eval(3.5, F.getRoundOp()));
        assertEquals(-2, eval(-2.5, F.getRoundOp()));
        assertEquals(3.0E10, eval(3.0E10, F.getRoundOp()));
        // Ceil moves toward positive infinity and floor toward negative infinity: -1.5 gives -1
        // and -2.
        assertEquals(-1, eval(-1.5, F.getCeilOp()));
        assertEquals(-2, eval(-1.5, F.getFloorOp()));
        assertEquals(3, eval(-3, F.getAbsOp()));
        assertEquals(2.0, eval(-2L, F.getAbsOp()));
        // isNan answers 1 only for NaN. A non-numeric string gives 0 rather than an error, unlike
        // max, which throws on strings.
        assertEquals(1, eval(Double.NaN, F.isNanOp()));
        assertEquals(0, eval("x", F.isNanOp()));
        assertThrows(IllegalArgumentException.class, () -> eval("a", "b", F.getMaxOp()));
    }

    @Test
    public void stringsAnswerOneOrZeroAndSplitDropsTrailingEmptyParts() {
        // A null text gives 0 instead of throwing, but a number as the first operand throws.
        assertEquals(1, eval("banner", "ann", F.getContainsOp()));
        assertEquals(0, eval(null, "a", F.getContainsOp()));
        assertEquals(1, eval("banner", "ban", F.getStartsWithOp()));
        assertEquals(0, eval("banner", "ban", F.getEndsWithOp()));
        assertThrows(IllegalArgumentException.class, () -> eval(5, "a", F.getStartsWithOp()));
        assertEquals("ABC", eval("abc", F.getToUpperCaseOp()));
        assertEquals("abc", eval("ABC", F.getToLowerCaseOp()));
        assertNull(eval(null, F.getToLowerCaseOp()));
        // Trailing empty pieces are dropped, so "a,b,," gives two parts. With "." as the
        // separator, "a.b" splits into nothing at all, so the separator is not matched literally
        // here.
        assertArrayEquals(new String[]{"a", "b"}, (Object[]) eval("a,b,,", ",", F.getSplitOp()));
        assertArrayEquals(new String[0], (Object[]) eval("a.b", ".", F.getSplitOp()));
        assertThrows(IllegalArgumentException.class, () -> eval(null, null, F.getSplitOp()));
        // replace takes text, target and replacement in that order, and here it does treat "."
        // literally.
        assertEquals("a-b", eval("a.b", ".", "-", F.getReplaceOp()));
    }

    @Test
    public void controlFlowRunsBlocksOnlyWhenChosen() {
        // passes starts at 3, and the condition returns the value and then decrements it. It
        // therefore yields 3, 2, 1, 0, which is four checks and three passes, and leaves -1.
        AtomicInteger passes = new AtomicInteger(3);
        Block condition = new Block((context, extra) -> passes.getAndDecrement());
        // passes.get() is read once while the token list is built, so the body always yields "3",
        // and while returns the last body result.
        Block body = new Block(expression(passes.get(), F.getToStringOp()));
        assertEquals("3", eval(condition, body, F.getWhileOp()));
        assertEquals(-1, passes.get());
        assertThrows(IllegalArgumentException.class, () -> eval(1, 2, F.getWhileOp()));

        // boom fails the run if it is ever evaluated, which proves that if evaluates only the
        // chosen branch. "x" counts as true and picks the first block. 0 counts as false and
        // returns the plain 9 unchanged, so a branch may also be a value.
        Block boom = new Block((context, extra) -> { throw new AssertionError("not chosen"); });
        assertEquals("yes", eval("x", new Block(expression("yes")), boom, F.getIfOp()));
        assertEquals(9, eval(0, boom, 9, F.getIfOp()));
        // eval runs the block and returns its result: max(2, 5) = 5.
        assertEquals(5, eval(new Block(expression(2, 5, F.getMaxOp())), F.getEvalOp()));

        EvalContext context = new EvalContext();
        Map<String, Object> variables = new HashMap<>();
        variables.put("n", 4);
        context.setVariables(variables);
        // Inside the block, n resolves to 4 from the context's variables. The expected max of 7
        // means value resolves to the 7 pushed before eval2.
        Object twice = expression(new Block(expression(new Reference("value"), new Reference("n"), F.getMaxOp())), 7, F.getEval2Op())
                .evaluate(context, null);
        assertEquals(7, twice);
        // coalesce replaces only null, so a falsy 0 is kept.
        assertEquals(0, eval(0, 5, F.getCoalesceOp()));
        assertEquals(5, eval(null, 5, F.getCoalesceOp()));
    }

    @Test
    public void versionsCompareByNumberAndNullSortsFirst() {
        // Parts compare as numbers (10 > 9), a missing part matches a zero (2.0 equals 2), null
        // sorts below any version, and two nulls are equal.
        assertEquals(1, eval("1.10", "1.9", F.getCompareVersionOp()));
        assertEquals(0, eval("2.0", "2", F.getCompareVersionOp()));
        assertEquals(-1, eval(null, "1", F.getCompareVersionOp()));
        assertEquals(0, eval(null, null, F.getCompareVersionOp()));
        assertThrows(IllegalArgumentException.class, () -> eval("1", 2, F.getCompareVersionOp()));
    }

    @Test
    public void castsTimePrintAndRandom() {
        // toString turns null into an empty string. toInt truncates -2.9 to -2 and maps true to 1,
        // but it throws NumberFormatException on the text "2.5".
        assertEquals("", eval(null, F.getToStringOp()));
        assertEquals(-2, eval(-2.9, F.getToIntOp()));
        assertEquals(1, eval(true, F.getToIntOp()));
        assertThrows(NumberFormatException.class, () -> eval("2.5", F.getToIntOp()));
        assertEquals(0, eval(null, F.getToDoubleOp()));
        assertEquals(2.5, eval("2.5", F.getToDoubleOp()));
        // toBool treats an empty string as false and an arbitrary object as true.
        assertEquals(false, eval("", F.getToBoolOp()));
        assertEquals(true, eval(new Object(), F.getToBoolOp()));
        // time returns epoch seconds as a double. Five seconds of slack absorbs the delay between
        // the two readings.
        double now = System.currentTimeMillis() / 1000.0;
        assertTrue(Math.abs((Double) eval(F.getTimeOp()) - now) < 5);
        assertEquals(1, eval("hello", F.getPrintOp()));
        // random(5) must give an int from 0 to 4.
        int value = (Integer) eval(5, F.getRandomOp());
        assertTrue(value >= 0 && value < 5);
    }

    @Test
    public void ternaryKeepsTheChosenValue() {
        // The second operand is picked when the first counts as true and the third when it is
        // false (""). In the last case the chosen 5 stays on the stack for max with 6.
        assertEquals(5, eval(1, 5, 9, Token.Companion.getTernary()));
        assertEquals(9, eval("", 5, 9, Token.Companion.getTernary()));
        assertEquals(6, eval(1, 5, 9, Token.Companion.getTernary(), 6, F.getMaxOp()));
    }

    @Test
    public void referencesResolveAndAFlagFourFunctionGetsItsReference() {
        EvalContext context = new EvalContext();
        context.setValue("v");
        Map<String, Object> variables = new HashMap<>();
        variables.put("a", 1);
        context.setVariables(variables);
        // Because apply casts v0 to Reference, this function receives the Reference itself, not
        // its resolved value. The key "a" therefore comes back even when evaluate gets a null
        // context.
        BuiltinFunction keyOf = new BuiltinFunction("keyOf", 1, 4) {
            @Override
            public Object apply(EvalContext c, Object v0, Object v1) {
                return ((Reference) v0).getKey();
            }
        };
        RpnExpression expression = expression(new Reference("a"), keyOf);
        assertEquals("a", expression.evaluate(context, null));
        assertEquals("a", expression.evaluate(null, null));
        // The key "value" resolves to the context's value, and other keys resolve through the
        // variables map.
        assertEquals("v", expression(new Reference("value")).evaluate(context, null));
        assertEquals(1, expression(new Reference("a")).evaluate(context, null));

        // When the operand before keyOf is a plain 3, evaluate throws IllegalStateException naming
        // the function.
        IllegalStateException noReference = assertThrows(IllegalStateException.class, () -> eval(3, keyOf));
        assertTrue(noReference.getMessage().startsWith("can't find reference for keyOf"));
    }

    @Test
    public void malformedExpressionsFail() {
        // Too few operands are reported as "arg error max", values left over as "syntax error",
        // and an empty token list also throws.
        IllegalArgumentException tooFew = assertThrows(IllegalArgumentException.class, () -> eval(1, F.getMaxOp()));
        assertTrue(tooFew.getMessage().startsWith("arg error max"));
        IllegalArgumentException leftOver = assertThrows(IllegalArgumentException.class, () -> eval(1, 2));
        assertTrue(leftOver.getMessage().startsWith("syntax error"));
        assertThrows(IllegalArgumentException.class, () -> eval());
    }
}
