# Builds the app, checks that it holds R.java's ids, runs the tests.
set -e
mvn -q test-compile
awk '/class/ { t = $5 } /=/ { printf "com.ralnerex.science8804:%s/%s = 0x%x\n", t, $4, $6 }' src/main/java/com/ralnerex/science8804/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
aapt2 dump resources target/app.ap_ | awk '/resource 0x/ { print "com.ralnerex.science8804:" $3 " = " $2 }' | diff target/ids -
unzip -p ~/.m2/repository/androidx/test/monitor/1.8.0/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
