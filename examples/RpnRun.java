// Evaluates a few postfix expressions with the Kwai alliance's expression evaluator. Run: see README.md.
import com.kwai.network.alliance.BuiltinFunction;
import com.kwai.network.alliance.EvalContext;
import com.kwai.network.alliance.Reference;
import com.kwai.network.alliance.RpnExpression;
import com.kwai.network.alliance.Token;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RpnRun {
    /**
     * A short alias for the companion that hands out the built-in operator tokens.
     */
    static final BuiltinFunction.Companion F = BuiltinFunction.Companion;

    /**
     * Wraps the tokens in a postfix expression and evaluates it against the context. Array
     * results, such as the one from split, are printed element by element because Object[] has no
     * readable toString.
     */
    static void show(EvalContext context, Object... tokens) {
        Object value = new RpnExpression(new ArrayList<>(Arrays.asList(tokens)), "").evaluate(context, null);
        System.out.println(Arrays.toString(tokens) + " = " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
    }

    @Test
    public void run() {
        EvalContext context = new EvalContext();
        // Reference tokens read these variables by name. "missing" is not in the map, so the
        // coalesce line shows its fallback.
        Map<String, Object> variables = new HashMap<>();
        variables.put("sdkVersion", "1.10.2");
        variables.put("ecpm", 2.5);
        context.setVariables(variables);
        // Operands come before their operator, so 3, 7, max evaluates as max(3, 7).
        show(context, 3, 7, F.getMaxOp());
        show(context, new Reference("ecpm"), F.getRoundOp());
        show(context, new Reference("sdkVersion"), "1.9", F.getCompareVersionOp());
        show(context, "a,b,,", ",", F.getSplitOp());
        show(context, new Reference("missing"), "fallback", F.getCoalesceOp());
        // The ternary pops three values from the stack: the ecpm reference and the two strings to
        // choose between.
        show(context, new Reference("ecpm"), "high", "low", Token.Companion.getTernary());
    }
}
