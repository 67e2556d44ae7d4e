// Stand-in for the game engine's runtime proxy interface: the host answers the engine's value queries.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
