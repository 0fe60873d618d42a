// Stands in for the ads SDK internal object FileUtils.createScriptLoader makes.
package scripts;

public final class ScriptLoader {
}
