#!/bin/bash
# Prepares the Android side of the build, run by Maven before compiling:
# - unpacks the AARs that Maven copied to target/aars: their classes go into target/classes,
#   their resources join the app's in one aapt run that writes every package's R and the
#   resource table target/resources.ap_ that Robolectric loads;
# - writes the source lists of the three compile steps (src/main/java and the stand-ins in stubs/),
#   leaving out what out-of-build.txt names.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res) pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename $aar .aar); mkdir -p $d; unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  [ -n "$(ls -A $d/res 2>/dev/null)" ] && res+=(-S $d/res) && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages $(IFS=:; echo "${pkgs[*]}"):com.pridelio.pay.runtime -F $t/resources.ap_
# Step 1 javac compiles the http beans, so that kotlinc sees what Lombok adds to them;
# step 2 kotlinc compiles the Kotlin files against them; step 3 javac compiles all Java.
sources() { find src/main/java stubs $t/generated-sources/r -name "$1" | grep -vxFf <(grep -v '^#' out-of-build.txt 2>/dev/null; echo /dev/null) || true; }
sources '*.java' | grep '/mall/http/' > $t/javac-beans.txt || true
{ sources '*.kt'; sources '*.java' | grep -v '/mall/http/'; } > $t/kotlinc.txt
sources '*.java' > $t/javac.txt
