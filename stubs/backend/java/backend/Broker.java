/*
 * Part of the stand-in backend: the MQTT broker (moquette, embedded) that the app's quote, account
 * and order streams subscribe to, and the publishing of those messages.
 */
package backend;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

final class Broker {

    private static Server server;

    static void start(String host, int port) throws Exception {
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", Integer.toString(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        server = new Server();
        server.startServer(p);
    }

    static void publish(String topic, Object message) {
        byte[] payload = Backend.GSON.toJson(message).getBytes(StandardCharsets.UTF_8);
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload))
                .build(), "backend");
    }
}
