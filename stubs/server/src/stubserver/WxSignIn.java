// Stand-in for WeChat's sign-in service (https://api.weixin.qq.com/sns/...), served by ApiServer under /sns/:
// only the two calls the app makes. The openid is made from the code it is given; access tokens live in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class WxSignIn implements HttpHandler {
    /** access_token → openid */
    private final Map<String, String> tokens = new HashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = ApiServer.form(ex);
        Map<String, Object> answer;
        synchronized (tokens) {
            String path = ex.getRequestURI().getPath(), code = p.getOrDefault("code", "");
            // WeChat checks appid and secret and accepts each code only once; this stub ignores
            // both and gives a reused code the same openid and a new token.
            if (path.equals("/sns/oauth2/access_token") && !code.isEmpty() && "authorization_code".equals(p.get("grant_type"))) {
                String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                String token = UUID.randomUUID().toString();
                tokens.put(token, openid);
                answer = ApiServer.map("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
            } else if (path.equals("/sns/userinfo") && tokens.containsKey(p.get("access_token"))) {
                String openid = tokens.get(p.get("access_token"));
                answer = ApiServer.map("openid", openid, "nickname", "微信用户" + openid.substring(1, 5), "headimgurl", "");
            } else {
                answer = ApiServer.map("errcode", 40029, "errmsg", "invalid code or access_token");
            }
        }
        ApiServer.send(ex, 200, "application/json; charset=utf-8", ApiServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
