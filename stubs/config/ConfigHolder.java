// Stand-in for material's package-private EndCompoundLayout (only used as a type here).
package config;

public class ConfigHolder {
}
